// Stand-in for the authentication library's profile texture (no registry serves the library): an
// image address and its metadata; the hash that names the texture is the address's file name
// without its extension.
package com.mojang.authlib.minecraft;

import org.apache.commons.io.FilenameUtils;

import java.util.Map;

public class MinecraftProfileTexture {
    private final String url;
    private final Map<String, String> metadata;

    public MinecraftProfileTexture(String url, Map<String, String> metadata) {
        this.url = url;
        this.metadata = metadata;
    }

    public String getUrl() {
        return url;
    }

    public String getHash() {
        return FilenameUtils.getBaseName(url);
    }
}
