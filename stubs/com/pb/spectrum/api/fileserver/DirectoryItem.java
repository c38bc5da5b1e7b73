/* Stand-in for the platform's DirectoryItem: one entry of a file server folder listing. */
package com.pb.spectrum.api.fileserver;

public class DirectoryItem {
    private final String name;

    public DirectoryItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
