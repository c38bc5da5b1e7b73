/* Stand-in for the platform's key of a separator: the name a user knows it by. */
package com.pb.spectrum.productsdk.api.separator;

public class SeparatorKey {
    private final String name;

    public SeparatorKey(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
