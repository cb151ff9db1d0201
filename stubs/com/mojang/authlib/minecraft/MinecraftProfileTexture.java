// Stand-in for the authentication library's profile texture (no registry serves the library): an
// image address and its metadata; the hash that names the texture is the address's file name
// without its extension.
package com.mojang.authlib.minecraft;

import org.apache.commons.io.FilenameUtils;

import java.util.Map;

public class MinecraftProfileTexture {
    public enum Type { SKIN, CAPE }

    private final String url;
    private final Map<String, String> metadata;

    public MinecraftProfileTexture(String url, Map<String, String> metadata) {
        this.url = url;
        this.metadata = metadata;
    }

    public String getUrl() {
        return url;
    }

    /** A metadata value (a skin's "model"), or null. */
    public String getMetadata(String key) {
        return metadata == null ? null : metadata.get(key);
    }

    public String getHash() {
        return FilenameUtils.getBaseName(url);
    }
}
