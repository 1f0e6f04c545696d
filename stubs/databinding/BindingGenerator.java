// Stand-in for the data binding compiler that Google's Android Gradle plugin provides (not served here).

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Usage: java BindingGenerator.java layoutDir javaSrcDir outDir
 *
 * For each layout whose root carries android:tag="layout/NAME_0", writes NameBinding and NameBindingImpl
 * under outDir unless javaSrcDir holds them, plus BR, androidx.databinding.DataBinderMapperImpl, a mapper for
 * tagged layouts that com.sw.chatgpt.DataBinderMapperImpl does not list, and the library mappers it depends on.
 * outDir must belong to this generator alone: .java files in it that this run does not write are deleted.
 */
public class BindingGenerator {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String APP_PACKAGE = "com.sw.chatgpt";
    static final String BINDING_PACKAGE = APP_PACKAGE + ".databinding";
    static final String R = APP_PACKAGE + ".R";
    static final String GIVEN_MAPPER = APP_PACKAGE + ".DataBinderMapperImpl";
    static final List<String> LIBRARY_MAPPERS = List.of(
            "androidx.databinding.library.baseAdapters.DataBinderMapperImpl",
            "com.chad.library.DataBinderMapperImpl",
            "com.sw.basiclib.DataBinderMapperImpl");
    static final Set<String> ANDROID_VIEW_CLASSES = Set.of("View", "ViewStub", "SurfaceView", "TextureView");
    static final Set<String> JAVA_KEYWORDS = Set.of("abstract", "assert", "boolean", "break", "byte", "case",
            "catch", "char", "class", "const", "continue", "default", "do", "double", "else", "enum", "extends",
            "final", "finally", "float", "for", "goto", "if", "implements", "import", "instanceof", "int",
            "interface", "long", "native", "new", "package", "private", "protected", "public", "return", "short",
            "static", "strictfp", "super", "switch", "synchronized", "this", "throw", "throws", "transient", "try",
            "void", "volatile", "while", "true", "false", "null", "var", "record", "yield");

    /**
     * A view with an id, or an include of a data binding layout (field and idRef null when it has no id), in
     * document order; include is the included layout when it binds.
     */
    static final class Item {
        final int order;
        final boolean root;
        final String idRef;
        final String field;
        final String type;
        final String include;
        int slot;

        Item(int order, boolean root, String idRef, String field, String type, String include) {
            this.order = order;
            this.root = root;
            this.idRef = idRef;
            this.field = field;
            this.type = type;
            this.include = include;
        }
    }

    /** A constructor parameter of the binding class: the view it takes and the type it is cast to. */
    record Param(Item item, String type) {
    }

    final Path srcDir;
    final Path outDir;
    final Set<Path> written = new HashSet<>();
    final List<String> errors = new ArrayList<>();
    final Map<String, Element> layouts = new TreeMap<>();

    BindingGenerator(Path srcDir, Path outDir) {
        this.srcDir = srcDir;
        this.outDir = outDir;
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 3) {
            System.err.println("usage: java BindingGenerator.java <layoutDir> <javaSrcDir> <outDir>");
            System.exit(2);
        }
        BindingGenerator generator = new BindingGenerator(Paths.get(args[1]), Paths.get(args[2]));
        generator.readLayouts(Paths.get(args[0]));
        generator.run();
        if (!generator.errors.isEmpty()) {
            for (String error : generator.errors) {
                System.err.println("BindingGenerator: error: " + error);
            }
            System.exit(1);
        }
        generator.deleteStale();
    }

    void readLayouts(Path layoutDir) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        DocumentBuilder builder = factory.newDocumentBuilder();
        File[] files = layoutDir.toFile().listFiles((dir, name) -> name.endsWith(".xml"));
        if (files == null) {
            throw new IOException("not a directory: " + layoutDir);
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().substring(0, file.getName().length() - ".xml".length());
            Element root = builder.parse(file).getDocumentElement();
            String tag = root.getAttributeNS(ANDROID_NS, "tag");
            if (!tag.startsWith("layout/")) {
                continue;
            }
            if (!tag.equals("layout/" + name + "_0")) {
                warn(file + ": root tag " + tag + " does not name this layout; skipped");
            } else if (root.getTagName().equals("merge") || root.getTagName().equals("layout")) {
                warn(file + ": <" + root.getTagName() + "> roots are not supported; skipped");
            } else {
                layouts.put(name, root);
            }
        }
    }

    void run() throws IOException {
        String givenMapper = readSource(GIVEN_MAPPER);
        for (Map.Entry<String, Element> layout : layouts.entrySet()) {
            generate(layout.getKey(), layout.getValue());
        }
        // BR here holds only _all = 0, so no layout variable gets an id, unlike data binding,
        // whose BR also lists an id for each layout variable and bindable property.
        if (!exists(APP_PACKAGE + ".BR")) {
            write(APP_PACKAGE + ".BR", header("") + "package " + APP_PACKAGE + ";\n\n"
                    + "public class BR {\n    public static final int _all = 0;\n}\n");
        }
        if (!exists("androidx.databinding.DataBinderMapperImpl")) {
            StringBuilder s = new StringBuilder(header("")).append("package androidx.databinding;\n\n")
                    .append("public class DataBinderMapperImpl extends MergedDataBinderMapper {\n")
                    .append("    DataBinderMapperImpl() {\n");
            if (givenMapper != null) {
                s.append("        addMapper(new ").append(GIVEN_MAPPER).append("());\n");
            } else {
                for (String library : LIBRARY_MAPPERS) {
                    s.append("        addMapper(new ").append(library).append("());\n");
                }
            }
            s.append("    }\n}\n");
            write("androidx.databinding.DataBinderMapperImpl", s.toString());
        }
        for (String library : LIBRARY_MAPPERS) {
            if (!exists(library)) {
                writeEmptyMapper(library);
            }
        }
    }

    void generate(String layout, Element root) throws IOException {
        String base = pascal(layout) + "Binding";
        String baseName = BINDING_PACKAGE + "." + base;
        boolean baseGiven = exists(baseName);
        boolean implGiven = exists(baseName + "Impl");
        if (baseGiven && implGiven) {
            return;
        }
        List<Item> items = new ArrayList<>();
        collect(layout, root, true, items);
        Map<String, Item> byField = new LinkedHashMap<>();
        for (Item item : items) {
            if (item.field != null && byField.putIfAbsent(item.field, item) != null) {
                warn("layout/" + layout + ".xml: id " + item.idRef.substring(item.idRef.lastIndexOf('.') + 1) + " appears more than once; the first one is bound");
            }
        }
        List<Param> params = new ArrayList<>();
        if (!baseGiven) {
            byField.values().stream().sorted(Comparator.comparing(item -> item.field))
                    .forEach(item -> params.add(new Param(item, item.type)));
            write(baseName, baseClass(layout, base, params));
        } else if (!readGivenParams(layout, base, byField, params)) {
            return;
        }
        if (!implGiven) {
            write(baseName + "Impl", implClass(layout, base, root, params, items));
        }
    }

    void collect(String layout, Element element, boolean isRoot, List<Item> items) {
        String id = element.getAttributeNS(ANDROID_NS, "id");
        String tagName = element.getTagName();
        String include = null;
        String type;
        if (tagName.equals("include")) {
            String included = element.getAttribute("layout").replaceFirst("^@layout/", "");
            if (layouts.containsKey(included)) {
                include = included;
                type = BINDING_PACKAGE + "." + pascal(included) + "Binding";
            } else {
                type = "android.view.View";
            }
        } else {
            type = viewType(element);
        }
        if (!id.isEmpty()) {
            Matcher m = Pattern.compile("@\\+?(android:)?id/(\\w+)").matcher(id);
            if (m.matches()) {
                String idRef = (m.group(1) != null ? "android.R" : R) + ".id." + m.group(2);
                items.add(new Item(items.size(), isRoot, idRef, camel(m.group(2)), type, include));
            } else {
                warn("layout/" + layout + ".xml: id " + id + " not understood; skipped");
            }
        } else if (include != null) {
            items.add(new Item(items.size(), false, null, null, type, include));
        }
        if (tagName.equals("include")) {
            return;
        }
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                collect(layout, (Element) child, false, items);
            }
        }
    }

    boolean readGivenParams(String layout, String base, Map<String, Item> byField, List<Param> params) throws IOException {
        String source = readSource(BINDING_PACKAGE + "." + base);
        Matcher ctor = Pattern.compile("protected\\s+" + base + "\\s*\\(").matcher(source);
        if (!ctor.find()) {
            errors.add(base + ".java: no protected constructor found");
            return false;
        }
        int start = ctor.end();
        int end = source.indexOf(')', start);
        Map<String, String> imports = new HashMap<>();
        Matcher imp = Pattern.compile("(?m)^import\\s+([\\w.]+)\\.(\\w+)\\s*;").matcher(source);
        while (imp.find()) {
            imports.put(imp.group(2), imp.group(1) + "." + imp.group(2));
        }
        String[] declared = source.substring(start, end).split(",");
        boolean ok = true;
        for (int i = 3; i < declared.length; i++) {
            String[] words = declared[i].replaceAll("@[\\w.]+", " ").replaceAll("\\bfinal\\b", " ").trim().split("\\s+");
            String type = words[0];
            String name = words[words.length - 1];
            Item item = byField.get(name);
            if (item == null) {
                errors.add(base + ".java: constructor parameter '" + name + "' has no view with a matching id in layout/"
                        + layout + ".xml");
                ok = false;
                continue;
            }
            String resolved = resolveType(type, imports, item);
            boolean isBinding = resolved.startsWith(BINDING_PACKAGE + ".") && resolved.endsWith("Binding");
            if (isBinding != (item.include != null)) {
                errors.add(base + ".java: parameter '" + name + "' is a " + resolved + ", but in layout/" + layout + ".xml its id "
                        + (item.include != null ? "is on an include of the data binding layout " + item.include
                        : "is not on an include of a data binding layout"));
                ok = false;
                continue;
            }
            params.add(new Param(item, resolved));
        }
        return ok;
    }

    static String resolveType(String type, Map<String, String> imports, Item item) {
        if (type.contains(".")) {
            return type;
        }
        if (imports.containsKey(type)) {
            return imports.get(type);
        }
        if (item.type.endsWith("." + type)) {
            return item.type;
        }
        return BINDING_PACKAGE + "." + type;
    }

    String baseClass(String layout, String base, List<Param> params) {
        StringBuilder s = new StringBuilder(header(layout));
        s.append("package ").append(BINDING_PACKAGE).append(";\n\n");
        s.append("import android.view.LayoutInflater;\nimport android.view.View;\nimport android.view.ViewGroup;\n\n");
        s.append("import androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\n");
        s.append("import androidx.databinding.DataBindingUtil;\nimport androidx.databinding.ViewDataBinding;\n\n");
        s.append("public abstract class ").append(base).append(" extends ViewDataBinding {\n");
        for (Param p : params) {
            s.append("  @NonNull\n  public final ").append(p.type).append(' ').append(p.item.field).append(";\n\n");
        }
        s.append("  protected ").append(base).append("(Object _bindingComponent, View _root, int _localFieldCount");
        for (Param p : params) {
            s.append(",\n      ").append(p.type).append(' ').append(p.item.field);
        }
        s.append(") {\n    super(_bindingComponent, _root, _localFieldCount);\n");
        for (Param p : params) {
            s.append("    this.").append(p.item.field).append(" = ").append(p.item.field).append(";\n");
        }
        String layoutRef = R + ".layout." + layout;
        s.append("  }\n\n");
        s.append("  @NonNull\n  public static ").append(base).append(" inflate(@NonNull LayoutInflater inflater,\n")
                .append("      @Nullable ViewGroup root, boolean attachToRoot) {\n")
                .append("    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());\n  }\n\n");
        s.append("  @NonNull\n  @Deprecated\n  public static ").append(base).append(" inflate(@NonNull LayoutInflater inflater,\n")
                .append("      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {\n")
                .append("    return ViewDataBinding.<").append(base).append(">inflateInternal(inflater, ").append(layoutRef)
                .append(", root, attachToRoot, component);\n  }\n\n");
        s.append("  @NonNull\n  public static ").append(base).append(" inflate(@NonNull LayoutInflater inflater) {\n")
                .append("    return inflate(inflater, DataBindingUtil.getDefaultComponent());\n  }\n\n");
        s.append("  @NonNull\n  @Deprecated\n  public static ").append(base).append(" inflate(@NonNull LayoutInflater inflater,\n")
                .append("      @Nullable Object component) {\n")
                .append("    return ViewDataBinding.<").append(base).append(">inflateInternal(inflater, ").append(layoutRef)
                .append(", null, false, component);\n  }\n\n");
        s.append("  public static ").append(base).append(" bind(@NonNull View view) {\n")
                .append("    return bind(view, DataBindingUtil.getDefaultComponent());\n  }\n\n");
        s.append("  @Deprecated\n  public static ").append(base).append(" bind(@NonNull View view, @Nullable Object component) {\n")
                .append("    return (").append(base).append(")bind(component, view, ").append(layoutRef).append(");\n  }\n}\n");
        return s.toString();
    }

    String implClass(String layout, String base, Element root, List<Param> params, List<Item> items) {
        List<Item> used = new ArrayList<>();
        for (Param p : params) {
            used.add(p.item);
        }
        for (Item item : items) {
            if (item.include != null && !used.contains(item)) {
                used.add(item);
            }
        }
        used.sort(Comparator.comparingInt(item -> item.order));
        int next = 1;
        Item rootItem = null;
        for (Item item : used) {
            if (item.root) {
                item.slot = 0;
                rootItem = item;
            } else {
                item.slot = next++;
            }
        }
        List<Item> allIncludes = used.stream().filter(item -> item.include != null).toList();
        List<Item> includes = params.stream().map(Param::item).filter(item -> item.include != null)
                .sorted(Comparator.comparingInt(item -> item.order)).toList();
        List<Item> withIds = used.stream().filter(item -> item.include == null && !item.root).toList();
        String impl = base + "Impl";
        String indent = "        ";
        StringBuilder s = new StringBuilder(header(layout));
        s.append("package ").append(BINDING_PACKAGE).append(";\n\n");
        s.append("import android.view.View;\n\nimport androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\n\n");
        s.append("public class ").append(impl).append(" extends ").append(base).append(" {\n\n");
        s.append("    @Nullable\n    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;\n");
        s.append("    @Nullable\n    private static final android.util.SparseIntArray sViewsWithIds;\n");
        s.append("    static {\n");
        if (allIncludes.isEmpty()) {
            s.append(indent).append("sIncludes = null;\n");
        } else {
            s.append(indent).append("sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(").append(next).append(");\n");
            s.append(indent).append("sIncludes.setIncludes(0,\n");
            s.append(indent).append("    new String[] {").append(join(allIncludes, item -> "\"" + item.include + "\"")).append("},\n");
            s.append(indent).append("    new int[] {").append(join(allIncludes, item -> String.valueOf(item.slot))).append("},\n");
            s.append(indent).append("    new int[] {").append(join(allIncludes, item -> R + ".layout." + item.include)).append("});\n");
        }
        if (withIds.isEmpty()) {
            s.append(indent).append("sViewsWithIds = null;\n");
        } else {
            s.append(indent).append("sViewsWithIds = new android.util.SparseIntArray();\n");
            for (Item item : withIds) {
                s.append(indent).append("sViewsWithIds.put(").append(item.idRef).append(", ").append(item.slot).append(");\n");
            }
        }
        s.append("    }\n");
        String rootRef;
        if (rootItem == null) {
            s.append("    @NonNull\n    private final ").append(viewType(root)).append(" mboundView0;\n");
            rootRef = "this.mboundView0";
        } else {
            rootRef = "this." + rootItem.field;
        }
        s.append("\n    public ").append(impl)
                .append("(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {\n");
        s.append(indent).append("this(bindingComponent, root, mapBindings(bindingComponent, root, ").append(next)
                .append(", sIncludes, sViewsWithIds));\n    }\n");
        s.append("    private ").append(impl)
                .append("(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {\n");
        s.append(indent).append("super(bindingComponent, root, ").append(includes.size());
        for (Param p : params) {
            s.append("\n").append(indent).append("    , (").append(p.type).append(") bindings[").append(p.item.slot).append("]");
        }
        s.append("\n").append(indent).append("    );\n");
        if (rootItem == null) {
            s.append(indent).append("this.mboundView0 = (").append(viewType(root)).append(") bindings[0];\n");
        }
        s.append(indent).append(rootRef).append(".setTag(null);\n");
        for (Item item : includes) {
            s.append(indent).append("setContainedBinding(this.").append(item.field).append(");\n");
        }
        s.append(indent).append("setRootTag(root);\n").append(indent).append("invalidateAll();\n    }\n\n");

        s.append("    @Override\n    public void invalidateAll() {\n");
        s.append(indent).append("synchronized(this) {\n").append(indent).append("    mDirtyFlags = 0x")
                .append(Long.toHexString(1L << includes.size())).append("L;\n").append(indent).append("}\n");
        for (Item item : includes) {
            s.append(indent).append(item.field).append(".invalidateAll();\n");
        }
        s.append(indent).append("requestRebind();\n    }\n\n");

        s.append("    @Override\n    public boolean hasPendingBindings() {\n");
        s.append(indent).append("synchronized(this) {\n").append(indent).append("    if (mDirtyFlags != 0) {\n")
                .append(indent).append("        return true;\n").append(indent).append("    }\n").append(indent).append("}\n");
        for (Item item : includes) {
            s.append(indent).append("if (").append(item.field).append(".hasPendingBindings()) {\n")
                    .append(indent).append("    return true;\n").append(indent).append("}\n");
        }
        s.append(indent).append("return false;\n    }\n\n");

        if (!includes.isEmpty()) {
            s.append("    @Override\n    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {\n");
            s.append(indent).append("super.setLifecycleOwner(lifecycleOwner);\n");
            for (Item item : includes) {
                s.append(indent).append(item.field).append(".setLifecycleOwner(lifecycleOwner);\n");
            }
            s.append("    }\n\n");
        }

        s.append("    @Override\n    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {\n")
                .append(indent).append("return false;\n    }\n\n");

        // The executeBindings written here only clears the flags and runs included bindings, so no
        // binding expression of a layout is ever applied, unlike data binding, whose
        // executeBindings evaluates each expression and sets the result on its view.
        s.append("    @Override\n    protected void executeBindings() {\n");
        s.append(indent).append("synchronized(this) {\n").append(indent).append("    mDirtyFlags = 0;\n").append(indent).append("}\n");
        for (Item item : includes) {
            s.append(indent).append("executeBindingsOn(").append(item.field).append(");\n");
        }
        s.append("    }\n\n");

        // The setVariable written here accepts every id and stores nothing. For a layout that
        // declares variables, data binding's setVariable stores a known variable and returns false
        // for any other id.
        s.append("    @Override\n    public boolean setVariable(int variableId, @Nullable Object variable) {\n")
                .append(indent).append("return true;\n    }\n\n");
        s.append("    private long mDirtyFlags = 0xffffffffffffffffL;\n}\n");
        return s.toString();
    }

    /**
     * The mapper written here gives null for every view and layout id and 0 for every tag, so no
     * layout of that library binds through it. Data binding's mapper for a library returns a
     * binding for each of that library's data binding layouts.
     */
    void writeEmptyMapper(String className) throws IOException {
        int dot = className.lastIndexOf('.');
        String s = header("") + "package " + className.substring(0, dot) + ";\n\n"
                + "import android.view.View;\n\n"
                + "import androidx.databinding.DataBinderMapper;\n"
                + "import androidx.databinding.DataBindingComponent;\n"
                + "import androidx.databinding.ViewDataBinding;\n\n"
                + "public class DataBinderMapperImpl extends DataBinderMapper {\n"
                + "    @Override\n    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {\n"
                + "        return null;\n    }\n\n"
                + "    @Override\n    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {\n"
                + "        return null;\n    }\n\n"
                + "    @Override\n    public int getLayoutId(String tag) {\n        return 0;\n    }\n\n"
                + "    @Override\n    public String convertBrIdToString(int id) {\n        return null;\n    }\n}\n";
        write(className, s);
    }

    static String viewType(Element element) {
        String name = element.getTagName();
        if (name.equals("view")) {
            name = element.getAttribute("class");
        }
        if (name.equals("fragment")) {
            return "android.view.View";
        }
        if (name.contains(".")) {
            return name.replace('$', '.');
        }
        if (ANDROID_VIEW_CLASSES.contains(name)) {
            return "android.view." + name;
        }
        if (name.equals("WebView")) {
            return "android.webkit.WebView";
        }
        return "android.widget." + name;
    }

    static String pascal(String name) {
        StringBuilder s = new StringBuilder();
        for (String part : name.split("_")) {
            if (!part.isEmpty()) {
                s.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return s.toString();
    }

    static String camel(String id) {
        String pascal = pascal(id);
        String field = Character.toLowerCase(pascal.charAt(0)) + pascal.substring(1);
        return JAVA_KEYWORDS.contains(field) ? field + "_" : field;
    }

    static String join(List<Item> items, java.util.function.Function<Item, String> f) {
        return String.join(", ", items.stream().map(f).toList());
    }

    static String header(String layout) {
        return "// Generated by stubs/databinding/BindingGenerator.java, a stand-in for the data binding compiler"
                + (layout.isEmpty() ? "" : ", from layout/" + layout + ".xml") + ".\n";
    }

    boolean exists(String className) {
        return Files.exists(srcDir.resolve(className.replace('.', '/') + ".java"))
                || Files.exists(srcDir.resolve(className.replace('.', '/') + ".kt"));
    }

    String readSource(String className) throws IOException {
        Path path = srcDir.resolve(className.replace('.', '/') + ".java");
        return Files.exists(path) ? Files.readString(path, StandardCharsets.UTF_8) : null;
    }

    void write(String className, String content) throws IOException {
        Path path = outDir.resolve(className.replace('.', '/') + ".java");
        written.add(path.toAbsolutePath().normalize());
        if (Files.exists(path) && Files.readString(path, StandardCharsets.UTF_8).equals(content)) {
            return;
        }
        Files.createDirectories(path.getParent());
        Files.writeString(path, content, StandardCharsets.UTF_8);
    }

    void deleteStale() throws IOException {
        if (!Files.isDirectory(outDir)) {
            return;
        }
        try (Stream<Path> files = Files.walk(outDir)) {
            for (Path path : files.filter(p -> p.toString().endsWith(".java")).toList()) {
                if (!written.contains(path.toAbsolutePath().normalize())) {
                    Files.delete(path);
                }
            }
        }
    }

    static void warn(String message) {
        System.err.println("BindingGenerator: " + message);
    }
}
