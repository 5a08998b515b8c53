package unnamed;

public final class ReadOnlyQueryCallable implements ClickAction {
    public final int mode;
    public final ContextHolder database;
    public final String query;

    public ReadOnlyQueryCallable(ContextHolder database, String query, int mode) {
        this.mode = mode;
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        String query = this.query;
        ContextHolder database = this.database;
        if (mode == 0) {
            j21 connection = database.openConnection(query);
            p60.A(connection, "PRAGMA query_only = 1");
            return connection;
        }
        return database.openConnection(query);
    }
}
