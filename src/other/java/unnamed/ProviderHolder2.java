/*
 * Holds, for one owner and ref, the ProviderKey store obtained from the owner plus four
 * collections that start empty. All fields are final, so the collections can only be changed in
 * place, never replaced.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ProviderHolder2 {
    public final ProviderStore providers;
    public final LinkedHashMap data;
    public final ArrayList consumers;
    public final LinkedHashMap contexts;
    public final ArrayList elements;
    public final StoreOwner owner;
    public final String ref;

    public ProviderHolder2(StoreOwner owner, String ref) {
        ProviderStore providerStore = owner.storeFor(ChannelBuilder2.kotlinClass(ProviderKey.class));
        this.providers = providerStore;
        this.data = new LinkedHashMap<>();
        this.consumers = new ArrayList<>();
        this.contexts = new LinkedHashMap<>();
        this.elements = new ArrayList<>();
        this.owner = owner;
        this.ref = ref;
    }
}
