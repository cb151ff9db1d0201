/*
 * Holds a stacked layer layout made of block entries, a biome id and named features that carry
 * key/value properties. toString writes it as semicolon-separated sections in the form
 * version;pieces;biome;features. parse reads versions 0 to 3 and falls back to getDefault when the
 * text is null, has an unsupported version or yields no pieces. Each entry's extra value is the
 * running total of the counts before it, and the parse path and getDefault both keep it in step
 * through updateOffsets.
 */
package client.game.world.gen;

import game.core.block.Block;
import game.core.registry.Blocks;
import game.core.util.MathHelper;
import game.core.world.biome.Biome;
import game.core.world.gen.BlockEntry;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

public class StructureInfo {
    private final List<BlockEntry> pieces;
    private final Map<String, Map<String, String>> properties;
    private int biomeId;

    public int getBiomeId() {
        return biomeId;
    }

    public void setBiomeId(int id) {
        biomeId = id;
    }

    public StructureInfo() {
        pieces = Lists.newArrayList();
        properties = Maps.newHashMap();
    }

    public Map<String, Map<String, String>> getProperties() {
        return properties;
    }

    public List<BlockEntry> getPieces() {
        return pieces;
    }

    /**
     * Stores in each entry the sum of the counts before it; counts 1, 2, 1 give offsets 0, 1, 3.
     * This must be run again after the piece list changes.
     */
    public void updateOffsets() {
        int offset = 0;

        for (BlockEntry piece : pieces) {
            piece.setExtra(offset);
            offset += piece.getCount();
        }

    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(3);// format version
        sb.append(";");

        for (int i = 0; i < pieces.size(); ++i) {
            if (i > 0) {
                sb.append(",");
            }

            sb.append(pieces.get(i).toString());
        }

        sb.append(";");
        sb.append(biomeId);
        // When there are no features, an empty fourth section is still written, and parse reads
        // that back as no features instead of adding the default village entry.
        if (!properties.isEmpty()) {
            sb.append(";");
            int n = 0;

            for (Map.Entry<String, Map<String, String>> entry : properties.entrySet()) {
                if (n++ > 0) {
                    sb.append(",");
                }

                // Feature names are lowercased; a feature with no properties is written without
                // parentheses, and its pairs are joined by spaces as in "village(size=1
                // distance=9)".
                sb.append(entry.getKey().toLowerCase());
                Map<String, String> props = entry.getValue();
                if (!props.isEmpty()) {
                    sb.append("(");
                    int j = 0;
                    for (Map.Entry<String, String> prop : props.entrySet()) {
                        if (j++ > 0) {
                            sb.append(" ");
                        }

                        sb.append(prop.getKey());
                        sb.append("=");
                        sb.append(prop.getValue());
                    }

                    sb.append(")");
                }
            }
        } else {
            sb.append(";");
        }

        return sb.toString();
    }

    /**
     * Turns one token such as "2*name:5" (version 3) or "2x4:1" (older) into an entry starting at
     * the given offset, and returns null if the count or block cannot be read.
     */
    private static BlockEntry parsePiece(int version, String text, int offset) {
        String[] parts = version >= 3 ? text.split("\\*", 2) : text.split("x", 2);
        int count = 1;
        int data = 0;
        if (parts.length == 2) {
            try {
                count = Integer.parseInt(parts[0]);
                // Clamps the layer so the stack ends at 256; offset 250 with count 10 gives 6, and
                // an offset past 256 gives 0.
                if (offset + count >= 256) {
                    count = 256 - offset;
                }

                if (count < 0) {
                    count = 0;
                }
            } catch (Throwable e) {
                return null;
            }
        }
        Block block = null;
        try {
            String last = parts[parts.length - 1];
            if (version < 3) {
                parts = last.split(":", 2);
                if (parts.length > 1) {
                    data = Integer.parseInt(parts[1]);
                }

                block = Block.getById(Integer.parseInt(parts[0]));
            } else {
                // First tries the first two fields as a namespaced name with data in the third. If
                // that finds nothing, it tries only the first field, with the data in the second,
                // so "name:5" resolves to "name" with data 5.
                parts = last.split(":", 3);
                block = parts.length > 1 ? Block.getByName(parts[0] + ":" + parts[1]) : null;
                if (block != null) {
                    data = parts.length > 2 ? Integer.parseInt(parts[2]) : 0;
                } else {
                    block = Block.getByName(parts[0]);
                    if (block != null) {
                        data = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
                    }
                }

                if (block == null) {
                    return null;
                }
            }

            if (block == Blocks.air) {
                data = 0;
            }

            // Data values outside 0..15 are reset to 0.
            if (data < 0 || data > 15) {
                data = 0;
            }
        } catch (Throwable e) {
            return null;
        }

        BlockEntry piece = new BlockEntry(version, count, block, data);
        piece.setExtra(offset);
        return piece;
    }

    /**
     * Walks the comma-separated tokens, passing each one the total count so far so the 256 limit
     * applies to the whole stack. A null or empty text, or any bad token, makes the whole result
     * null.
     */
    private static List<BlockEntry> parsePieces(int version, String text) {
        if (text != null && text.length() >= 1) {
            List<BlockEntry> pieces = Lists.newArrayList();
            String[] parts = text.split(",");
            int offset = 0;
            String[] tokens = parts;
            int length = parts.length;

            for (int i = 0; i < length; ++i) {
                String token = tokens[i];
                BlockEntry piece = parsePiece(version, token, offset);
                if (piece == null) {
                    return null;
                }

                pieces.add(piece);
                offset += piece.getCount();
            }

            return pieces;
        } else {
            return null;
        }
    }

    public static StructureInfo parse(String text) {
        if (text == null) {
            return getDefault();
        } else {
            // The limit -1 keeps trailing empty sections, which lets an empty features section be
            // told apart from a missing one.
            String[] sections = text.split(";", -1);
            // Text with no semicolons is treated as version 0, and the whole string is read as the
            // piece list.
            int version = sections.length == 1 ? 0 : MathHelper.parseIntOrDefault(sections[0], 0);
            if (version >= 0 && version <= 3) {
                StructureInfo info = new StructureInfo();
                int index = sections.length == 1 ? 0 : 1;
                List<BlockEntry> pieces = parsePieces(version, sections[index++]);
                if (pieces != null && !pieces.isEmpty()) {
                    info.getPieces().addAll(pieces);
                    info.updateOffsets();
                    int biomeId = Biome.PLAINS.biomeId;
                    // Version 0 never reads the biome or the features, so it keeps plains and gets
                    // the village feature.
                    if (version > 0 && sections.length > index) {
                        biomeId = MathHelper.parseIntOrDefault(sections[index++], biomeId);
                    }

                    info.setBiomeId(biomeId);
                    if (version > 0 && sections.length > index) {
                        String[] entries = sections[index++].toLowerCase().split(",");
                        String[] entryArray = entries;
                        int length = entries.length;

                        for (int i = 0; i < length; ++i) {
                            String entry = entryArray[i];
                            String[] nameAndProps = entry.split("\\(", 2);
                            Map<String, String> props = Maps.newHashMap();
                            if (nameAndProps[0].length() > 0) {
                                info.getProperties().put(nameAndProps[0], props);
                                // Properties are read only when the parentheses are closed and not
                                // empty; a pair without "=" is skipped.
                                if (nameAndProps.length > 1 && nameAndProps[1].endsWith(")") && nameAndProps[1].length() > 1) {
                                    String[] propPairs = nameAndProps[1].substring(0, nameAndProps[1].length() - 1).split(" ");

                                    for (int k = 0; k < propPairs.length; ++k) {
                                        String[] kv = propPairs[k].split("=", 2);
                                        if (kv.length == 2) {
                                            props.put(kv[0], kv[1]);
                                        }
                                    }
                                }
                            }
                        }

                        return info;
                    } else {
                        // Text with no features section gets a village entry with no properties.
                        info.getProperties().put("village", Maps.newHashMap());
                        return info;
                    }
                } else {
                    return getDefault();
                }
            } else {
                return getDefault();
            }
        }
    }

    /**
     * Builds the fallback layout: three layers of planks, cobblestone and log, the plains biome
     * and a village feature with no properties.
     */
    public static StructureInfo getDefault() {
        StructureInfo info = new StructureInfo();
        info.setBiomeId(Biome.PLAINS.biomeId);
        info.getPieces().add(new BlockEntry(1, Blocks.planks));
        info.getPieces().add(new BlockEntry(2, Blocks.cobblestone));
        info.getPieces().add(new BlockEntry(1, Blocks.log));
        info.updateOffsets();
        info.getProperties().put("village", Maps.newHashMap());
        return info;
    }
}
