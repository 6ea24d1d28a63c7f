// Android build helper for a Maven-only build (no Gradle, no Android SDK).
// Run by exec-maven-plugin as a JDK single-file program:  java build/AndroidBuild.java key=value ...
//
//   mode=classes : unzip every .aar found in aars=DIR into work=DIR/<name>/ and extract its
//                  classes.jar + libs/*.jar into classes=DIR (the compile/test class path).
//   mode=main    : mode=classes, then
//                  - merge the library manifests into the app manifest,
//                  - copy app + library res/ into work, rewriting what Debian's aapt 1 (Android 10)
//                    cannot read (see fixXml) and leaving out folders for API levels > maxApi,
//                  - build a small "android" include package with the framework attrs newer than
//                    framework-res.apk (e.g. android:lStar), with their real ids from android-all,
//                  - run aapt package -> resources.ap_ + R.txt,
//                  - write R.java for the app package (all symbols) and for each library package
//                    (the symbols in its R.txt) into gen=DIR,
//                  - optionally BuildConfig.java (buildConfig=...) and view binding classes
//                    (viewBinding=true) into gen=DIR.
//                  Skipped when no input changed (fingerprints in work=DIR).
// Arguments (key=value): mode, aars, work, classes; for mode=main also manifest, res, assets, gen,
//   apk, aapt, framework (framework-res.apk), androidAll (android-all jar), maxApi (29), self,
//   package (when the manifest has no package=), mergeManifests (true), viewBinding, buildConfig.
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.*;
import javax.xml.transform.stream.*;
import org.w3c.dom.*;

public class AndroidBuild {
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final String TOOLS_NS = "http://schemas.android.com/tools";
  static Map<String, String> opt = new HashMap<>();

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      int i = a.indexOf('=');
      opt.put(a.substring(0, i), a.substring(i + 1));
    }
    long t0 = System.currentTimeMillis();
    Path aars = Paths.get(req("aars"));
    Path work = Paths.get(req("work"));
    Path classes = Paths.get(req("classes"));
    List<Path> libs = unpackAars(aars, work.resolve("aar"));
    // up-to-date checks: the aar set decides the classes, the aar set + app res + manifest + this
    // file + the arguments decide the resources
    String aarPrint = fingerprint(List.of(aars));
    Path classesStamp = work.resolve("classes.fingerprint");
    if (!aarPrint.equals(read(classesStamp)) || !Files.isDirectory(classes)) {
      deleteTree(classes);
      extractClasses(libs, classes);
      Files.createDirectories(work);
      Files.writeString(classesStamp, aarPrint);
    } else {
      log("aar classes up to date");
    }
    if (req("mode").equals("main")) {
      List<Path> inputs = new ArrayList<>(List.of(aars, Paths.get(req("manifest")), Paths.get(req("res")),
          Paths.get(opt.getOrDefault("assets", "-")), Paths.get(opt.getOrDefault("self", "-"))));
      if (opt.containsKey("stubs")) inputs.add(Paths.get(opt.get("stubs")));
      if (opt.containsKey("sources")) inputs.add(Paths.get(opt.get("sources")));
      if (opt.containsKey("excluded")) inputs.add(Paths.get(opt.get("excluded")));
      String resPrint = fingerprint(inputs) + new TreeMap<>(opt) + ViewBindingGen.importedPackages();
      Path resStamp = work.resolve("resources.fingerprint");
      if (resPrint.equals(read(resStamp)) && Files.exists(Paths.get(req("apk"))) && Files.isDirectory(Paths.get(req("gen")))) {
        log("resources up to date");
      } else {
        Files.deleteIfExists(resStamp);
        resources(libs, work);
        Files.writeString(resStamp, resPrint);
      }
    }
    log("done in " + (System.currentTimeMillis() - t0) + " ms");
  }

  static String req(String k) {
    String v = opt.get(k);
    if (v == null) throw new IllegalArgumentException("missing argument " + k + "=...");
    return v;
  }

  static void log(String s) { System.out.println("[android] " + s); }

  static String read(Path p) throws IOException {
    return Files.exists(p) ? Files.readString(p) : "";
  }

  // path, size and mtime of every file under the given paths (missing paths count too)
  static String fingerprint(List<Path> roots) throws Exception {
    java.security.MessageDigest md = java.security.MessageDigest.getInstance("SHA-256");
    for (Path root : roots) {
      md.update(root.toString().getBytes(StandardCharsets.UTF_8));
      if (!Files.exists(root)) continue;
      try (Stream<Path> s = Files.walk(root)) {
        for (Path p : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
          md.update((p + "|" + Files.size(p) + "|" + Files.getLastModifiedTime(p).toMillis() + "\n").getBytes(StandardCharsets.UTF_8));
        }
      }
    }
    return HexFormat.of().formatHex(md.digest());
  }

  // ---------------------------------------------------------------- aars and classes

  static List<Path> unpackAars(Path aarDir, Path into) throws IOException {
    List<Path> out = new ArrayList<>();
    if (!Files.isDirectory(aarDir)) return out;
    List<Path> files;
    try (Stream<Path> s = Files.list(aarDir)) {
      files = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    for (Path aar : files) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path dest = into.resolve(name);
      Path stamp = dest.resolve(".unpacked");
      if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
        deleteTree(dest);
        unzip(aar, dest, n -> true);
        Files.createDirectories(dest);
        Files.write(stamp, new byte[0]);
      }
      out.add(dest);
    }
    log(out.size() + " aars in " + aarDir);
    return out;
  }

  static void extractClasses(List<Path> libs, Path classes) throws IOException {
    Map<String, String> kotlinModules = new HashMap<>();
    int n = 0;
    for (Path lib : libs) {
      List<Path> jars = new ArrayList<>();
      if (Files.exists(lib.resolve("classes.jar"))) jars.add(lib.resolve("classes.jar"));
      if (Files.isDirectory(lib.resolve("libs"))) {
        try (Stream<Path> s = Files.list(lib.resolve("libs"))) {
          s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
        }
      }
      for (Path jar : jars) {
        n++;
        List<String> clashes = new ArrayList<>();
        unzip(jar, classes, e -> {
          if (e.equals("META-INF/MANIFEST.MF") || e.endsWith("module-info.class")) return false;
          if (e.startsWith("META-INF/") && e.endsWith(".kotlin_module")) {
            String prev = kotlinModules.putIfAbsent(e, lib.getFileName().toString());
            if (prev != null) { clashes.add(e); return false; }
          }
          return true;
        });
        // two libraries with one Kotlin module name: keep both, the second under another file name
        try (java.util.zip.ZipFile z = new java.util.zip.ZipFile(jar.toFile())) {
          for (String e : clashes) {
            Path out = classes.resolve("META-INF/" + lib.getFileName() + "_" + e.substring(9));
            Files.copy(z.getInputStream(z.getEntry(e)), out, StandardCopyOption.REPLACE_EXISTING);
          }
        }
      }
    }
    log(n + " jars extracted into " + classes);
  }

  interface NameFilter { boolean accept(String entry); }

  static void unzip(Path zip, Path dest, NameFilter f) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String name = e.getName();
        if (e.isDirectory() || !f.accept(name)) continue;
        Path p = dest.resolve(name).normalize();
        if (!p.startsWith(dest)) throw new IOException("bad zip entry " + name + " in " + zip);
        Files.createDirectories(p.getParent());
        Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }

  // ---------------------------------------------------------------- resources

  static void resources(List<Path> libs, Path work) throws Exception {
    String aapt = opt.getOrDefault("aapt", "aapt");
    Path framework = Paths.get(req("framework"));
    Path androidAll = Paths.get(req("androidAll"));
    Path manifest = Paths.get(req("manifest"));
    Path res = Paths.get(req("res"));
    Path assets = Paths.get(opt.getOrDefault("assets", "-"));
    Path gen = Paths.get(req("gen"));
    Path apk = Paths.get(req("apk"));
    navigationNames.clear();
    int maxApi = Integer.parseInt(opt.getOrDefault("maxApi", "29"));
    if (!Files.exists(framework)) {
      throw new IllegalStateException(framework + " is missing: apt-get install -y aapt android-framework-res");
    }
    try {
      new ProcessBuilder(aapt, "version").redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
    } catch (IOException e) {
      throw new IllegalStateException("cannot run " + aapt + ": apt-get install -y aapt android-framework-res", e);
    }

    // 1. manifests
    Document app = parse(manifest);
    // AGP 7+ manifests often have no package= (it comes from build.gradle's namespace); aapt 1 needs it
    if (opt.containsKey("package")) app.getDocumentElement().setAttribute("package", opt.get("package"));
    String appPackage = app.getDocumentElement().getAttribute("package");
    if (appPackage.isEmpty()) throw new IllegalStateException("no package= in " + manifest + " and no package=... argument");
    replaceApplicationId(app.getDocumentElement(), appPackage);
    for (Path lib : libs) {
      Path m = lib.resolve("AndroidManifest.xml");
      if (Files.exists(m) && !"false".equals(opt.get("mergeManifests"))) mergeManifest(app, parse(m), appPackage);
    }
    stripTools(app.getDocumentElement());
    Path mergedManifest = work.resolve("AndroidManifest.xml");
    write(app, mergedManifest);

    // 2. resource folders (app first: with aapt 1 the first -S wins)
    Path resOut = work.resolve("res");
    deleteTree(resOut);
    Map<String, String> macros = new HashMap<>();
    List<Path> resDirs = new ArrayList<>();
    if (Files.isDirectory(res)) resDirs.add(res);
    for (Path lib : libs) if (Files.isDirectory(lib.resolve("res"))) resDirs.add(lib.resolve("res"));
    for (Path r : resDirs) collectMacros(r, macros);
    List<Path> fixedDirs = new ArrayList<>();
    for (Path r : resDirs) {
      String name = r.equals(res) ? "_app" : r.getParent().getFileName().toString();
      Path dst = resOut.resolve(name);
      copyRes(r, dst, macros, maxApi);
      fixedDirs.add(dst);
    }

    // 3. framework attributes newer than framework-res.apk
    Path extra = extraFramework(aapt, framework, androidAll, work.resolve("framework-extra"));

    // 4. aapt
    Path symbols = work.resolve("symbols");
    Path rjava = work.resolve("aapt-r");
    deleteTree(symbols);
    deleteTree(rjava);
    Files.createDirectories(symbols);
    Files.createDirectories(rjava);
    Files.createDirectories(apk.getParent());
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay", "--no-crunch",
        "-M", mergedManifest.toString(), "-I", framework.toString(), "-I", extra.toString(),
        "-J", rjava.toString(), "--output-text-symbols", symbols.toString(), "-F", apk.toString()));
    for (Path d : fixedDirs) { cmd.add("-S"); cmd.add(d.toString()); }
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    run(cmd, work.resolve("aapt.log"), "aapt package");
    log("resources: " + apk + " (" + Files.size(apk) / 1024 + " KB), manifest: " + mergedManifest);

    // 5. R classes from R.txt
    deleteTree(gen);
    Symbols all = Symbols.read(symbols.resolve("R.txt"));
    Map<String, String> xml = all.byType.getOrDefault("xml", Map.of());
    for (String nav : navigationNames) {
      all.byType.computeIfAbsent("navigation", k -> new LinkedHashMap<>()).put(nav, xml.get(nav));
    }
    writeR(gen, appPackage, all, null);
    int n = 1;
    // the app's own modules import R from their own packages: each gets the whole table
    for (String pkg : opt.getOrDefault("extraPackages", "").split(",")) {
      if (!pkg.isBlank() && !pkg.equals(appPackage)) { writeR(gen, pkg.trim(), all, null); n++; }
    }
    for (Path lib : libs) {
      Path rtxt = lib.resolve("R.txt");
      String pkg = packageOf(lib.resolve("AndroidManifest.xml"));
      if (pkg == null || pkg.equals(appPackage) || !Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
      writeR(gen, pkg, all, Symbols.read(rtxt));
      n++;
    }
    log(n + " R classes in " + gen);

    if (opt.containsKey("buildConfig")) writeBuildConfig(gen, appPackage, app.getDocumentElement());

    if ("true".equals(opt.get("viewBinding"))) {
      int b = ViewBindingGen.generate(res, gen, appPackage);
      log(b + " view binding classes in " + gen);
    }
  }

  static String packageOf(Path manifest) throws IOException {
    if (!Files.exists(manifest)) return null;
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  static void run(List<String> cmd, Path logFile, String what) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(logFile.toFile()).start();
    int rc = p.waitFor();
    if (rc != 0) {
      List<String> lines = Files.readAllLines(logFile);
      lines.stream().filter(l -> !l.contains("ResourceType W") && !l.isBlank()).limit(60).forEach(l -> System.out.println("  " + l));
      throw new RuntimeException(what + " failed (exit " + rc + "), full log: " + logFile + "\n  command: " + String.join(" ", cmd));
    }
  }

  // Debian's aapt is aapt 1 from Android 10. Library res/ folders are written for aapt2; rewrite
  // the constructs aapt 1 rejects.
  static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
  static final Pattern MACRO_REF = Pattern.compile("@macro/([\\w.]+)");
  static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)(?=-|$)");

  static void collectMacros(Path dir, Map<String, String> macros) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) {
      for (Path p : s.filter(x -> x.toString().endsWith(".xml") && x.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
        Matcher m = MACRO_DEF.matcher(Files.readString(p));
        while (m.find()) macros.putIfAbsent(m.group(1), m.group(2).trim());
      }
    }
  }

  // res/navigation is unknown to aapt 1 ("invalid resource directory name"): navigation graphs are
  // compiled as res/xml, @navigation/ references become @xml/, and R.navigation is written as an
  // alias of those R.xml ids (NavInflater only needs an XML resource id).
  static final Set<String> navigationNames = new TreeSet<>();

  static void copyRes(Path src, Path dst, Map<String, String> macros, int maxApi) throws IOException {
    try (Stream<Path> s = Files.walk(src)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        String folder = p.getParent().getFileName().toString();
        Matcher v = API_QUALIFIER.matcher(folder);
        if (v.find() && Integer.parseInt(v.group(1)) > maxApi) continue; // needs a newer framework
        if (folder.equals("navigation") || folder.startsWith("navigation-")) {
          navigationNames.add(p.getFileName().toString().replaceAll("\\.xml$", ""));
          folder = "xml" + folder.substring("navigation".length());
        }
        Path q = dst.resolve(folder).resolve(p.getFileName().toString());
        if (Files.exists(q)) throw new IllegalStateException(p + " collides with " + q + " (navigation graphs become res/xml)");
        Files.createDirectories(q.getParent());
        if (p.toString().endsWith(".xml")) {
          Files.writeString(q, fixXml(Files.readString(p), folder.startsWith("values"), macros));
        } else {
          Files.copy(p, q, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  static String fixXml(String t, boolean values, Map<String, String> macros) {
    if (values) {
      // <macro> (aapt2 only): drop the definitions, inline the references below
      t = MACRO_DEF.matcher(t).replaceAll("");
      // <id name="x"/> -> <item type="id" name="x"/>
      t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
      // a fraction is allowed in <item type="dimen">, not in <dimen>
      t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%p?)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
      // format= on a framework attr inside a styleable means "redefine" to aapt 1
      t = t.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
      t = t.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
      // the same attr twice in one styleable
      Matcher ds = Pattern.compile("<declare-styleable\\b.*?</declare-styleable>", Pattern.DOTALL).matcher(t);
      StringBuilder sb = new StringBuilder();
      while (ds.find()) {
        Set<String> seen = new HashSet<>();
        Matcher a = Pattern.compile("<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?/>").matcher(ds.group());
        StringBuilder one = new StringBuilder();
        while (a.find()) a.appendReplacement(one, Matcher.quoteReplacement(seen.add(a.group(1)) ? a.group() : ""));
        a.appendTail(one);
        ds.appendReplacement(sb, Matcher.quoteReplacement(one.toString()));
      }
      ds.appendTail(sb);
      t = sb.toString();
    } else {
      // aapt 1 wants an id declared before a reference to it: make every @id/ a @+id/
      t = t.replace("\"@id/", "\"@+id/");
    }
    t = t.replace("@navigation/", "@xml/");
    if (t.contains("@macro/")) {
      for (int i = 0; i < 5 && t.contains("@macro/"); i++) {
        Matcher m = MACRO_REF.matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
          String v = macros.get(m.group(1));
          if (v == null) throw new IllegalStateException("unknown macro " + m.group());
          m.appendReplacement(sb, Matcher.quoteReplacement(v));
        }
        m.appendTail(sb);
        t = sb.toString();
      }
    }
    return t;
  }

  // An extra package "android" (id 0x01), passed as a second -I, that declares the framework attrs
  // missing from Debian's framework-res.apk (API 29) with their real ids, read from android-all's
  // android.R$attr. aapt then links e.g. <declare-styleable><attr name="android:lStar"/> in
  // androidx.core to 0x0101064e, which Robolectric's SDK 35 framework knows at run time.
  static Path extraFramework(String aapt, Path framework, Path androidAll, Path dir) throws Exception {
    Path apk = dir.resolve("framework-extra.apk");
    if (Files.exists(apk) && Files.getLastModifiedTime(apk).compareTo(Files.getLastModifiedTime(androidAll)) > 0) return apk;
    deleteTree(dir);
    Files.createDirectories(dir.resolve("res/values"));
    Set<String> known = new HashSet<>();
    Path dump = dir.resolve("framework-res.dump");
    run(List.of(aapt, "dump", "resources", framework.toString()), dump, "aapt dump resources");
    Matcher m = Pattern.compile("spec resource 0x01\\w+ android:attr/(\\S+):").matcher(Files.readString(dump));
    while (m.find()) known.add(m.group(1));
    Files.delete(dump);
    StringBuilder sb = new StringBuilder("<resources>\n");
    int n = 0;
    try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, ClassLoader.getPlatformClassLoader())) {
      Class<?> attr = Class.forName("android.R$attr", false, cl);
      for (Field f : attr.getDeclaredFields()) {
        if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers()) || known.contains(f.getName())) continue;
        int id = f.getInt(null);
        if ((id & 0xffff0000) != 0x01010000) continue; // flagged/staged attrs live in other type ids
        sb.append(String.format("  <attr name=\"%s\"/>\n  <public type=\"attr\" name=\"%s\" id=\"0x%08x\"/>\n", f.getName(), f.getName(), id));
        n++;
      }
    }
    sb.append("</resources>\n");
    Files.writeString(dir.resolve("res/values/attrs.xml"), sb);
    Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"" + ANDROID_NS + "\" package=\"android\"/>\n");
    run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", apk.toString()), dir.resolve("aapt.log"), "aapt (framework extra attrs)");
    log(n + " framework attrs newer than " + framework.getFileName() + " declared in " + apk);
    return apk;
  }

  // ---------------------------------------------------------------- manifests

  static Document parse(Path p) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    return f.newDocumentBuilder().parse(p.toFile());
  }

  static void write(Document d, Path p) throws Exception {
    Files.createDirectories(p.getParent());
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.INDENT, "yes");
    t.transform(new DOMSource(d), new StreamResult(p.toFile()));
  }

  static String key(Element e) {
    return e.getTagName() + "|" + e.getAttributeNS(ANDROID_NS, "name");
  }

  static List<Element> children(Element e) {
    List<Element> out = new ArrayList<>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) out.add((Element) n);
    return out;
  }

  static Element child(Element e, String tag) {
    for (Element c : children(e)) if (c.getTagName().equals(tag)) return c;
    return null;
  }

  // A small subset of the Gradle manifest merger: library <application> components, permissions
  // and <queries> are added to the app's manifest; entries with the same android:name are merged
  // (their children added), as tools:node="merge" asks; ${applicationId} is replaced.
  static void mergeManifest(Document app, Document lib, String appPackage) {
    Element appRoot = app.getDocumentElement();
    Element appApplication = child(appRoot, "application");
    for (Element e : children(lib.getDocumentElement())) {
      switch (e.getTagName()) {
        case "uses-permission": case "uses-permission-sdk-23": case "permission": case "uses-feature": case "queries":
          mergeInto(appRoot, e, appPackage, appApplication);
          break;
        case "application":
          if (appApplication == null) {
            appApplication = app.createElement("application");
            appRoot.appendChild(appApplication);
          }
          for (Element c : children(e)) mergeInto(appApplication, c, appPackage, null);
          break;
        default:
      }
    }
  }

  static void mergeInto(Element parent, Element libElement, String appPackage, Element before) {
    Document doc = parent.getOwnerDocument();
    String k = key(libElement);
    for (Element existing : children(parent)) {
      if (key(existing).equals(k)) {
        if (!libElement.getAttributeNS(ANDROID_NS, "name").isEmpty() || libElement.getTagName().equals("queries")) {
          for (Element c : children(libElement)) mergeInto(existing, c, appPackage, null);
        }
        return;
      }
    }
    Element copy = (Element) doc.importNode(libElement, true);
    replaceApplicationId(copy, appPackage);
    if (before != null) parent.insertBefore(copy, before); else parent.appendChild(copy);
  }

  static void replaceApplicationId(Element e, String appPackage) {
    NamedNodeMap attrs = e.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++) {
      Attr a = (Attr) attrs.item(i);
      if (a.getValue().contains("${applicationId}")) a.setValue(a.getValue().replace("${applicationId}", appPackage));
    }
    for (Element c : children(e)) replaceApplicationId(c, appPackage);
  }

  static void stripTools(Element e) {
    NamedNodeMap attrs = e.getAttributes();
    for (int i = attrs.getLength() - 1; i >= 0; i--) {
      Attr a = (Attr) attrs.item(i);
      if (TOOLS_NS.equals(a.getNamespaceURI()) || (a.getName().equals("xmlns:tools"))) e.removeAttributeNode(a);
    }
    for (Element c : children(e)) stripTools(c);
  }

  // ---------------------------------------------------------------- R classes

  static class Symbols {
    // type -> name -> value text ("0x7f010000", "{ 0x..., 0x... }" or an index)
    final Map<String, Map<String, String>> byType = new TreeMap<>();
    final Map<String, Boolean> isArray = new HashMap<>();

    static Symbols read(Path rtxt) throws IOException {
      Symbols s = new Symbols();
      for (String line : Files.readAllLines(rtxt)) {
        line = line.trim();
        if (line.isEmpty()) continue;
        String[] p = line.split("\\s+", 4); // int[] styleable Name { ... } / int attr name 0x7f...
        s.byType.computeIfAbsent(p[1], k -> new LinkedHashMap<>()).put(p[2], p[3]);
        s.isArray.put(p[1] + "/" + p[2], p[0].equals("int[]"));
      }
      return s;
    }
  }

  static void writeR(Path gen, String pkg, Symbols all, Symbols only) throws IOException {
    StringBuilder sb = new StringBuilder();
    sb.append("/* Generated by build/AndroidBuild.java from aapt's R.txt. Do not edit. */\n");
    sb.append("package ").append(pkg).append(";\n\n");
    sb.append("public final class R {\n  private R() {}\n");
    Symbols names = only == null ? all : only;
    for (Map.Entry<String, Map<String, String>> type : names.byType.entrySet()) {
      sb.append("  public static final class ").append(type.getKey()).append(" {\n    private ").append(type.getKey()).append("() {}\n");
      Map<String, String> values = all.byType.getOrDefault(type.getKey(), Map.of());
      for (String name : type.getValue().keySet()) {
        boolean array = names.isArray.getOrDefault(type.getKey() + "/" + name, false);
        String v = values.get(name);
        if (v == null) {
          // left out of the table (e.g. only defined in a values-v31 folder): keep the field so
          // library bytecode links; using it at run time fails like a missing resource would
          v = array ? "{ }" : "0";
        }
        if (array) {
          sb.append("    public static final int[] ").append(name).append(" = ").append(v).append(";\n");
        } else {
          sb.append("    public static final int ").append(name).append(" = ").append(v).append(";\n");
        }
      }
      sb.append("  }\n");
    }
    sb.append("}\n");
    Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(out.getParent());
    Files.writeString(out, sb);
  }

  // BuildConfig as AGP writes it for a debug build. buildConfig=NAME:TYPE:VALUE;... adds fields
  // (the app's buildConfigField lines), e.g. buildConfig=API_URL:String:"https://example.invalid"
  static void writeBuildConfig(Path gen, String pkg, Element manifest) throws IOException {
    String versionCode = manifest.getAttributeNS(ANDROID_NS, "versionCode");
    String versionName = manifest.getAttributeNS(ANDROID_NS, "versionName");
    StringBuilder j = new StringBuilder("/* Generated by build/AndroidBuild.java. Do not edit. */\npackage " + pkg + ";\n\n");
    j.append("public final class BuildConfig {\n");
    j.append("  public static final boolean DEBUG = Boolean.parseBoolean(\"true\");\n");
    j.append("  public static final String APPLICATION_ID = \"").append(pkg).append("\";\n");
    j.append("  public static final String BUILD_TYPE = \"debug\";\n");
    j.append("  public static final int VERSION_CODE = ").append(versionCode.isEmpty() ? "1" : versionCode).append(";\n");
    j.append("  public static final String VERSION_NAME = \"").append(versionName.isEmpty() ? "1.0" : versionName).append("\";\n");
    for (String f : opt.get("buildConfig").split(";")) {
      if (f.isBlank() || f.equals("true")) continue;
      String[] p = f.split(":", 3);
      j.append("  public static final ").append(p[1]).append(' ').append(p[0]).append(" = ").append(p[2]).append(";\n");
    }
    j.append("}\n");
    Path out = gen.resolve(pkg.replace('.', '/')).resolve("BuildConfig.java");
    Files.createDirectories(out.getParent());
    Files.writeString(out, j);
  }

  // ---------------------------------------------------------------- view binding

  // What AGP's viewBinding { enabled = true } generates, for the app's own layouts:
  // <package>.databinding.<LayoutName>Binding implements androidx.viewbinding.ViewBinding with a
  // field per view with an id (camelCase), getRoot(), inflate(...) and bind(View).
  // Honours tools:viewBindingIgnore and tools:viewBindingType; <include android:id> becomes a
  // field of the included layout's binding; a view missing from some configurations is @Nullable.
  static class ViewBindingGen {
    static class ViewInfo { String type; String include; }
    static class Layout {
      String name;
      boolean merge;
      String rootType;
      String rootId;
      int configs;
      Map<String, ViewInfo> views = new LinkedHashMap<>();
      Map<String, Integer> seen = new HashMap<>();
    }

    static int generate(Path res, Path gen, String appPackage) throws Exception {
      Map<String, Layout> layouts = new TreeMap<>();
      if (!Files.isDirectory(res)) return 0;
      List<Path> files;
      try (Stream<Path> s = Files.walk(res, 2)) {
        files = s.filter(p -> p.toString().endsWith(".xml")).filter(p -> {
          String f = p.getParent().getFileName().toString();
          return f.equals("layout") || f.startsWith("layout-");
        }).sorted().collect(Collectors.toList());
      }
      for (Path f : files) {
        Element root = parse(f).getDocumentElement();
        if ("true".equals(root.getAttributeNS(TOOLS_NS, "viewBindingIgnore"))) continue;
        if (root.getTagName().equals("layout")) continue; // a data binding layout: not handled here
        String name = f.getFileName().toString().replaceAll("\\.xml$", "");
        Layout l = layouts.computeIfAbsent(name, k -> { Layout x = new Layout(); x.name = k; return x; });
        l.configs++;
        l.merge = root.getTagName().equals("merge");
        String rt = l.merge ? "android.view.View" : typeOf(root);
        l.rootType = l.rootType == null || l.rootType.equals(rt) ? rt : "android.view.View";
        String rid = id(root);
        if (rid != null && !l.merge) {
          l.rootId = rid;
          ViewInfo v = new ViewInfo();
          v.type = rt;
          ViewInfo old = l.views.putIfAbsent(rid, v);
          if (old != null && !old.type.equals(rt)) old.type = "android.view.View";
          l.seen.merge(rid, 1, Integer::sum);
        }
        collect(root, l);
      }
      Map<String, Set<String>> where = importedPackages();
      for (Layout l : layouts.values()) {
        Set<String> pkgs = where.getOrDefault(camel(l.name, true) + "Binding", Set.of(appPackage + ".databinding"));
        for (String pkg : pkgs) write(l, layouts, gen, appPackage, pkg);
      }
      return layouts.size();
    }

    // the packages that the sources (sources=DIR) import each *Binding class from, as <pkg>.databinding.Name
    // a custom view class that is neither in the libraries (classes=DIR) nor declared in sources=DIR / stubs=DIR
    // (e.g. its file is still out of the build) is typed as a plain View in the binding
    static Set<String> declared;
    static boolean available(String cls) {
      if (Files.exists(Paths.get(req("classes"), cls.replace('.', '/') + ".class"))) return true;
      if (declared == null) {
        declared = new HashSet<>();
        Pattern pkg = Pattern.compile("^\\s*package\\s+([\\w.]+)", Pattern.MULTILINE);
        Pattern decl = Pattern.compile("^(?:public |internal |open |abstract |final |sealed )*(?:class|object|interface)\\s+(\\w+)", Pattern.MULTILINE);
        for (String k : List.of("sources", "stubs")) {
          if (!opt.containsKey(k) || !Files.isDirectory(Paths.get(opt.get(k)))) continue;
          try (Stream<Path> s = Files.walk(Paths.get(opt.get(k)))) {
            for (Path p : s.filter(f -> f.toString().endsWith(".kt") || f.toString().endsWith(".java")).collect(Collectors.toList())) {
              String t = Files.readString(p);
              Matcher m = pkg.matcher(t);
              String pk = m.find() ? m.group(1) + "." : "";
              Matcher d = decl.matcher(t);
              while (d.find()) declared.add(pk + d.group(1));
            }
          } catch (IOException e) { throw new UncheckedIOException(e); }
        }
      }
      return declared.contains(cls);
    }

    static Map<String, Set<String>> imported;
    static Map<String, Set<String>> importedPackages() throws IOException {
      if (imported != null) return imported;
      Map<String, Set<String>> where = imported = new TreeMap<>();
      String dir = opt.getOrDefault("bindingImports", opt.get("sources"));
      if (dir == null) return where;
      Path src = Paths.get(dir);
      if (!Files.isDirectory(src)) return where;
      Pattern imp = Pattern.compile("^import\\s+((?:[\\w.]+\\.)?databinding)\\.(\\w+Binding)\\b", Pattern.MULTILINE);
      try (Stream<Path> s = Files.walk(src)) {
        for (Path p : s.filter(f -> f.toString().endsWith(".kt") || f.toString().endsWith(".java")).collect(Collectors.toList())) {
          Matcher m = imp.matcher(Files.readString(p));
          while (m.find()) where.computeIfAbsent(m.group(2), k -> new TreeSet<>()).add(m.group(1));
        }
      }
      return where;
    }

    static String id(Element e) {
      String v = e.getAttributeNS(ANDROID_NS, "id");
      if (v.startsWith("@+id/")) return v.substring(5);
      if (v.startsWith("@id/")) return v.substring(4);
      return null;
    }

    static String typeOf(Element e) {
      String forced = e.getAttributeNS(TOOLS_NS, "viewBindingType");
      String tag = e.getTagName();
      if (!forced.isEmpty()) tag = forced;
      else if (tag.equals("view") && e.hasAttribute("class")) tag = e.getAttribute("class");
      if (tag.contains(".")) return available(tag) ? tag : "android.view.View";
      switch (tag) {
        case "View": case "ViewGroup": case "ViewStub": case "SurfaceView": case "TextureView": return "android.view." + tag;
        case "WebView": return "android.webkit.WebView";
        default: return "android.widget." + tag;
      }
    }

    static void collect(Element e, Layout l) {
      for (Element c : children(e)) {
        String tag = c.getTagName();
        if (tag.equals("fragment") || tag.equals("requestFocus") || tag.equals("tag")) continue;
        String id = id(c);
        if (id != null) {
          ViewInfo v = new ViewInfo();
          if (tag.equals("include")) {
            v.include = c.getAttribute("layout").replaceFirst("^@layout/", "");
            v.type = "android.view.View";
          } else {
            v.type = typeOf(c);
          }
          ViewInfo old = l.views.get(id);
          if (old == null) l.views.put(id, v);
          else if (!Objects.equals(old.type, v.type) || !Objects.equals(old.include, v.include)) { old.type = "android.view.View"; old.include = null; }
          l.seen.merge(id, 1, Integer::sum);
        }
        if (!tag.equals("include")) collect(c, l);
      }
    }

    static String camel(String s, boolean upper) {
      StringBuilder b = new StringBuilder();
      boolean up = upper;
      for (char ch : s.toCharArray()) {
        if (ch == '_' || ch == '.' || ch == '-') { up = true; continue; }
        b.append(up ? Character.toUpperCase(ch) : ch);
        up = false;
      }
      if (!upper && b.length() > 0) b.setCharAt(0, Character.toLowerCase(b.charAt(0)));
      return b.toString();
    }

    static void write(Layout l, Map<String, Layout> all, Path gen, String appPackage, String pkg) throws IOException {
      String cls = camel(l.name, true) + "Binding";
      String rootType = l.rootType;
      StringBuilder f = new StringBuilder(), ctorParams = new StringBuilder(), ctorBody = new StringBuilder(), bind = new StringBuilder(), args = new StringBuilder();
      for (Map.Entry<String, ViewInfo> en : l.views.entrySet()) {
        String id = en.getKey();
        ViewInfo v = en.getValue();
        boolean nullable = l.seen.get(id) < l.configs;
        String field = camel(id, false);
        String inc = v.include == null ? null : camel(v.include, true) + "Binding";
        String type = v.include != null && all.containsKey(v.include)
            ? importedPackages().getOrDefault(inc, Set.of(appPackage + ".databinding")).iterator().next() + "." + inc : v.type;
        String ann = nullable ? "@androidx.annotation.Nullable" : "@androidx.annotation.NonNull";
        f.append("  ").append(ann).append(" public final ").append(type).append(' ').append(field).append(";\n");
        ctorParams.append(", ").append(ann).append(' ').append(type).append(' ').append(field);
        ctorBody.append("    this.").append(field).append(" = ").append(field).append(";\n");
        args.append(", ").append(field);
        if (id.equals(l.rootId) && !l.merge && v.include == null) {
          bind.append("      ").append(type).append(' ').append(field).append(" = (").append(type).append(") rootView;\n");
          continue;
        }
        bind.append("      id = R.id.").append(id).append(";\n");
        if (v.include != null && all.containsKey(v.include)) {
          bind.append("      android.view.View ").append(field).append("View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);\n");
          if (!nullable) bind.append("      if (").append(field).append("View == null) break missingId;\n");
          bind.append("      ").append(type).append(' ').append(field).append(" = ").append(field).append("View == null ? null : ")
              .append(type).append(".bind(").append(field).append("View);\n");
        } else {
          bind.append("      ").append(type).append(' ').append(field).append(" = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);\n");
          if (!nullable) bind.append("      if (").append(field).append(" == null) break missingId;\n");
        }
      }
      StringBuilder j = new StringBuilder();
      j.append("/* Generated by build/AndroidBuild.java (view binding) from res/layout/").append(l.name).append(".xml. Do not edit. */\n");
      j.append("package ").append(pkg).append(";\n\nimport ").append(appPackage).append(".R;\n\n");
      j.append("public final class ").append(cls).append(" implements androidx.viewbinding.ViewBinding {\n");
      j.append("  @androidx.annotation.NonNull private final ").append(rootType).append(" rootView;\n").append(f).append('\n');
      // public: some of the app's code builds its bindings with the constructor, as R8 inlined bind()
      j.append("  public ").append(cls).append("(@androidx.annotation.NonNull ").append(rootType).append(" rootView").append(ctorParams).append(") {\n");
      j.append("    this.rootView = rootView;\n").append(ctorBody).append("  }\n\n");
      j.append("  @Override @androidx.annotation.NonNull public ").append(rootType).append(" getRoot() { return rootView; }\n\n");
      if (l.merge) {
        j.append("  @androidx.annotation.NonNull public static ").append(cls).append(" inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.NonNull android.view.ViewGroup parent) {\n");
        j.append("    if (parent == null) throw new NullPointerException(\"parent\");\n");
        j.append("    inflater.inflate(R.layout.").append(l.name).append(", parent);\n    return bind(parent);\n  }\n\n");
      } else {
        j.append("  @androidx.annotation.NonNull public static ").append(cls).append(" inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {\n");
        j.append("    return inflate(inflater, null, false);\n  }\n\n");
        j.append("  @androidx.annotation.NonNull public static ").append(cls).append(" inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {\n");
        j.append("    android.view.View root = inflater.inflate(R.layout.").append(l.name).append(", parent, false);\n");
        j.append("    if (attachToParent) parent.addView(root);\n    return bind(root);\n  }\n\n");
      }
      j.append("  @androidx.annotation.NonNull public static ").append(cls).append(" bind(@androidx.annotation.NonNull android.view.View rootView) {\n");
      if (bind.indexOf("break missingId") < 0) { // nothing can be missing: no label, no throw
        j.append("    int id;\n").append(bind.toString().replace("\n      ", "\n    ").replaceFirst("^      ", "    "));
        j.append("    return new ").append(cls).append("((").append(rootType).append(") rootView").append(args).append(");\n  }\n}\n");
      } else {
        j.append("    int id = 0;\n    missingId: {\n").append(bind);
        j.append("      return new ").append(cls).append("((").append(rootType).append(") rootView").append(args).append(");\n    }\n");
        j.append("    String missingId = rootView.getResources().getResourceName(id);\n");
        j.append("    throw new NullPointerException(\"Missing required view with ID: \".concat(missingId));\n  }\n}\n");
      }
      Path out = gen.resolve(pkg.replace('.', '/')).resolve(cls + ".java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, j);
    }
  }
}
