/*
 * Holds an API name, stored as given, null included; the options type O ties an API to its options
 * type at compile time only.
 */
package app.api.internal.common.service.manager.api;

/** An API that clients connect to, known by its name; O is the type of its options. */
public class ServiceApi<O extends ServiceApi.Options> {
    private final String name;

    public ServiceApi(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Options that a client of the API passes when it connects. */
    public interface Options {
    }
}
