package client.shaders;

import __h.PathUtils;
import __s.__s.ConfigSection;
import __s.__s.PropertyLookup;
import __s.__s.ScreenProperty;
import __s.__s.ValueProperty;
import __s.__s.ResourceSource;
import __s.__s.ZipFileSource;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The shader packs (zips in the game directory's shaderpacks folder), the one chosen (kept in optionsshaders.txt) and
 * its options: each "#define NAME VALUE // comment [v1 v2 ...]" line of the pack's programs is an option of those
 * values, whose choice is kept in shaderpacks/PACK.txt. The pack's shaders.properties may give profiles
 * ("profile.NAME=OPTION=VALUE ...") and screens ("screen=..." the main one, "screen.NAME=..." the others: option names,
 * "[NAME]" a button that opens screen NAME); without "screen" the main screen shows every option.
 */
public class ShaderPackManager {
    public static final String NONE_PACK = "OFF";
    public static final String DEFAULT_PACK = "(internal)";
    /** The programs whose sources are read, each as vertex and fragment shader. */
    private static final String[] PROGRAMS = {"gbuffers_basic", "gbuffers_terrain", "composite", "final"};
    private static final Pattern OPTION = Pattern.compile("^\\s*#define\\s+(\\w+)\\s+(\\S+)\\s*//\\s*(.*?)\\s*\\[(.+)]\\s*$");
    public static String CURRENT_PACK = NONE_PACK;
    private static File gameDir;
    private static final List<ValueProperty> options = new ArrayList<ValueProperty>();
    private static final List<ConfigSection> profiles = new ArrayList<ConfigSection>();
    private static Properties packProperties = new Properties();

    /** Reads the chosen pack at the game's start and its options. */
    public static void load(File dir) {
        gameDir = dir;
        Properties props = read(new File(dir, "optionsshaders.txt"));
        CURRENT_PACK = props.getProperty("shaderPack", NONE_PACK);
        refresh();
    }

    private static File packDir() {
        return new File(gameDir, "shaderpacks");
    }

    public static ArrayList<String> listPacks() {
        ArrayList<String> packs = new ArrayList<String>(Arrays.asList(NONE_PACK, DEFAULT_PACK));
        String[] zips = packDir().list((dir, name) -> name.endsWith(".zip"));
        if (zips != null) {
            Arrays.sort(zips);
            packs.addAll(Arrays.asList(zips));
        }
        return packs;
    }

    public static void setPack(String name) {
        CURRENT_PACK = name;
        Properties props = new Properties();
        props.setProperty("shaderPack", name);
        write(props, new File(gameDir, "optionsshaders.txt"));
    }

    /** Reads the chosen pack's options again, each with the choice saved for the pack. */
    public static void refresh() {
        options.clear();
        profiles.clear();
        packProperties = new Properties();
        File file = new File(packDir(), CURRENT_PACK);
        if (!file.isFile()) {
            return;
        }
        ResourceSource pack = new ZipFileSource("shaders", file);
        for (String program : PROGRAMS) {
            for (String kind : new String[] {".vsh", ".fsh"}) {
                readOptions(pack, PathUtils.join("/shaders/" + program + kind, "/"));
            }
        }
        readProperties(pack);
        pack.close();
        Properties saved = read(new File(packDir(), CURRENT_PACK + ".txt"));
        for (ValueProperty option : options) {
            option.load(saved);
        }
    }

    private static void readProperties(ResourceSource pack) {
        InputStream in = pack.open("/shaders/shaders.properties");
        if (in == null) {
            return;
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            packProperties.load(reader);
        } catch (IOException e) {
            System.err.println("Shader pack " + pack.getName() + ": can't read shaders.properties: " + e);
        }
        for (String key : new java.util.TreeSet<String>(packProperties.stringPropertyNames())) {
            if (key.startsWith("profile.")) {
                profiles.add(new ConfigSection(key.substring(8), packProperties.getProperty(key)));
            }
        }
    }

    private static void readOptions(ResourceSource pack, String name) {
        InputStream in = pack.open(name);
        if (in == null) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                Matcher m = OPTION.matcher(line);
                if (m.matches() && find(m.group(1)) == null) {
                    String[] values = m.group(4).trim().split("\\s+");
                    int index = Arrays.asList(values).indexOf(m.group(2));
                    if (index >= 0) {
                        options.add(new ValueProperty(m.group(1), m.group(3), m.group(2), values, m.group(2), name));
                    }
                }
            }
        } catch (IOException e) {
            System.err.println("Shader pack " + pack.getName() + ": can't read " + name + ": " + e);
        }
    }

    public static List<ValueProperty> getOptions() {
        return options;
    }

    public static ValueProperty find(String key) {
        return PropertyLookup.find(key, options.toArray(new ValueProperty[0]));
    }

    /** The entries of the screen (null: the main one): its options and buttons to other screens. */
    public static List<ValueProperty> getScreen(String name) {
        String spec = packProperties.getProperty(name == null ? "screen" : "screen." + name);
        if (spec == null) {
            return name == null ? options : new ArrayList<ValueProperty>();
        }
        List<ValueProperty> entries = new ArrayList<ValueProperty>();
        for (String entry : spec.trim().split("\\s+")) {
            ValueProperty option = entry.startsWith("[") && entry.endsWith("]") ? new ScreenProperty(entry.substring(1, entry.length() - 1)) : find(entry);
            if (option != null) {
                entries.add(option);
            }
        }
        return entries;
    }

    public static List<ConfigSection> getProfiles() {
        return profiles;
    }

    /** The profile whose values the options have now, or null. */
    public static ConfigSection getProfile() {
        return PropertyLookup.findMatching(profiles.toArray(new ConfigSection[0]), options.toArray(new ValueProperty[0]), true);
    }

    /** Sets the options to the profile's values and keeps them. */
    public static void applyProfile(ConfigSection profile) {
        for (String key : profile.getKeys()) {
            ValueProperty option = find(key);
            if (option != null) {
                option.select(profile.getValue(key));
            }
        }
        saveOptions();
    }

    /** Keeps the pack's choices in shaderpacks/PACK.txt. */
    public static void saveOptions() {
        Properties props = new Properties();
        for (ValueProperty option : options) {
            option.save(props);
        }
        write(props, new File(packDir(), CURRENT_PACK + ".txt"));
    }

    /** After a uniform of the program was set: reports the error that setting it gave, if any. */
    public static void onUniformChanged(int program) {
        int error = GL11.glGetError();
        if (error != GL11.GL_NO_ERROR) {
            System.err.println("Shader program " + program + ": uniform not set: " + GLU.gluErrorString(error));
        }
    }

    private static Properties read(File file) {
        Properties props = new Properties();
        if (file.isFile()) {
            try (FileReader reader = new FileReader(file)) {
                props.load(reader);
            } catch (IOException e) {
                System.err.println("Can't read " + file + ": " + e);
            }
        }
        return props;
    }

    private static void write(Properties props, File file) {
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            props.store(writer, null);
        } catch (IOException e) {
            System.err.println("Can't write " + file + ": " + e);
        }
    }
}
