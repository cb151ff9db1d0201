/*
 * Serves resources for variant locations from a cache that a LoadTask builds from each request.
 * load swaps in the task's cache and takes the entry under LoadTask.DEFAULT_KEY as the fallback,
 * then runs the dispatcher. lookup must follow a load: before it, the cache is null and any
 * non-null key throws.
 */
package __i.__s.__o.__c.__h;

import __i.__s.__o.__c.LoadRequest;
import __i.__s.__o.__c.ResourceSource;
import __i.__s.__o.__j.Dispatcher;
import __i.__s.__o.__j.__rn.Environment;
import __i.__s.__r.ResourceMap;

public class ResourceLoader implements ResourceSource {
    private final Environment environment;
    private final Dispatcher dispatcher;

    private ResourceMap<VariantLocation, Resource> cache;
    private Resource fallback;

    public ResourceLoader(Environment environment) {
        this.environment = environment;
        // One dispatcher per loader, created with this loader and reused by every load call.
        this.dispatcher = new Dispatcher(this);
    }

    public void load(LoadRequest request) {
        LoadTask task = new LoadTask(request, environment, dispatcher);
        cache = task.getCache();
        fallback = cache.get(LoadTask.DEFAULT_KEY);
        dispatcher.dispatch();
    }

    public Resource lookup(VariantLocation key) {
        if (key == null)
            return fallback;
        Resource value = cache.get(key);
        // A null key or a key missing from the cache both yield the fallback.
        return value != null ? value : fallback;
    }

    public Resource getFallback() {
        return fallback;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public Dispatcher getDispatcher() {
        return dispatcher;
    }
}
