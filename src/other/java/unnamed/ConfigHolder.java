/*
 * Builds and exposes one CacheStore from two sources and the options.
 */
package unnamed;

public final class ConfigHolder {

    public final CacheStore cache;

    public ConfigHolder(Source source, Source secondSource, Options options) {
        this.cache = new CacheStore(source, secondSource, options, 6);
    }
}
