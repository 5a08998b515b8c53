/*
 * Value holder that keeps one provider spec in a final field.
 */
package unnamed;

public final class ProviderHolder implements ValueHolder
{
    public final ProviderSpec provider;
    
    public ProviderHolder(final ProviderSpec provider) {
        this.provider = provider;
    }
}
