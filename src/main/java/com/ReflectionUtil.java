/*
 * Provides static reflection helpers that copy objects field by field, read and write fields by
 * name, create instances and call methods chosen by the runtime types of their arguments, load
 * classes, and list the entries of the archive a class was loaded from as a ClassTree. Most
 * operations come in pairs: a throwing method and a "Quietly" or "try" wrapper that catches any
 * Throwable, logs it through ErrorReporter only when logEnabled is set, and returns null or false.
 * Method lookups for invocation go through getCachedMethod, which stores results in methodCache
 * per class. Message and name texts come from the strings table, which the static block at the end
 * of the class fills before any method can run.
 */
package com;

import com.k.ClassTree;
import com.k.EntryKind;
import com.k.TreeNode2;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ReflectionUtil {

  /**
   * Read by every quiet wrapper; when false, failures are swallowed without any log output.
   */
  private static boolean logEnabled;
  /**
   * Per-class map from a key built from class name, method name and argument types to the
   * resolved, already accessible Method.
   */
  private static final Map<Class, Map<String, Method>> methodCache;
  /**
   * Indexed table of texts used for log messages, exception messages, accessor prefixes and
   * invoked method names; filled once by the static block.
   */
  private static final String[] strings;

  public static boolean isLogEnabled() {
    return logEnabled;
  }

  public static void setLogEnabled(boolean flag) {
    logEnabled = flag;
  }

  /**
   * Any failure, including a missing matching constructor or an exception thrown by the
   * constructor, yields null instead of a partial copy.
   */
  public static <T> T copyQuietly(T orig, Object... args) {
    try {
      return copy(orig, args);
    } catch (Throwable throwable) {
      if (logEnabled)
        ErrorReporter.log(strings[21], throwable);
      return null;
    }
  }

  /**
   * The new instance is built with args through newInstance, so the class needs a constructor that
   * accepts those runtime types; a zero-length args array needs a public no-argument constructor.
   * The field values are then written over whatever that constructor set.
   */
  public static <T> T copy(T orig, Object... args) throws InvocationTargetException, NoSuchMethodException, InstantiationException, IllegalAccessException {
    T copy = ReflectionUtil.newInstance((Class<T>) orig.getClass(), args);

    // Includes private fields and fields declared by superclasses, but no static fields.
    List<Field> fields = getInstanceFields(orig);
    for (Field field : fields) {
      // Set before the transient check so private and inherited fields can be read and written in
      // the same pass.
      field.setAccessible(true);
      // skip transient fields
      if (Modifier.isTransient(field.getModifiers())) continue;


      Object value = field.get(orig);
      // Collections are checked first, so a collection that is also Cloneable goes through
      // CollectionUtils; other Cloneable values go through cloneObject, and every remaining value,
      // including arrays and immutable objects, is shared by reference.
      if (value instanceof Collection) {
        value = CollectionUtils.deepCopyAll((Collection) value);
      } else if (value instanceof Cloneable) {
        value = cloneObject((Cloneable) value);
      }
      field.set(copy, value);
    }

    return copy;
  }

  public static List<Field> getInstanceFields(Object object) {
    return collectInstanceFields(object, new ArrayList<String>());
  }

  /**
   * The list of names is filled as fields are accepted, so a name already present in it is not
   * added a second time within this call; the superclass is collected through getInstanceFields,
   * which starts its own list.
   */
  public static List<Field> collectInstanceFields(Object object, List<String> existingFieldNames) {
    // A Class argument is scanned directly; any other object is redirected to its runtime class by
    // the else branch.
    if (object instanceof Class) {
      // Through recursive calls, our object might be the superclass
      Class clazz = (Class) object;
      Field[] classFields = clazz.getDeclaredFields();
      List<Field> fields = new ArrayList<Field>(classFields.length);
      for (Field field : classFields) {
        int modifiers = field.getModifiers();

        // avoid overriding fields with the same name
        if (existingFieldNames.contains(field.getName()))
          continue;

        // skip static fields
        if (Modifier.isStatic(modifiers))
          continue;

        fields.add(field);
        // note the field name so we dont override it
        existingFieldNames.add(field.getName());
      }

      // The class's own fields come first and superclass fields are appended after them, so the
      // order runs from the subclass up to Object.
      Class superClazz = clazz.getSuperclass();
      if (superClazz != null)
        fields.addAll(getInstanceFields(superClazz));

      return fields;
    } else {
      return getInstanceFields(object.getClass());
    }
  }

  public static Class<?> getFieldTypeQuietly(Class cls, String name) {
    try {
      return getFieldType(cls, name);
    } catch (NoSuchFieldException failedByField) {
      if (logEnabled)
        ErrorReporter.log(strings[3], failedByField);
    }
    return null;
  }

  /**
   * Throws NoSuchFieldException when neither the class nor any superclass declares the name.
   */
  public static Class<?> getFieldType(Class cls, String name) throws NoSuchFieldException {
    Field field = findField(cls, name);
    return field.getType();
  }

  public static Field findFieldQuietly(Class cls, String name) {
    try {
      return findField(cls, name);
    } catch (NoSuchFieldException fieldEx) {
      if (logEnabled)
        ErrorReporter.log(strings[34], fieldEx);
    }
    return null;
  }

  /**
   * Converts the null that findFieldRecursive gives for a miss into an exception whose message
   * names the field and the class.
   */
  public static Field findField(Class cls, String name) throws NoSuchFieldException {
    Field field = findFieldRecursive(cls, name);
    if (field != null) {
      return field;
    } else {
      throw new NoSuchFieldException(strings[11] + name + strings[24] + cls.getCanonicalName());
    }
  }

  /**
   * Tries the class first, then each superclass in turn, so the nearest declaration wins when a
   * name is declared at several levels. The name is passed through ClassNameDecoder.mapFieldName
   * at each level with that level's class, and the result is null, not an exception, once Object
   * has been searched without a match.
   */
  public static Field findFieldRecursive(Class cls, String name) throws NoSuchFieldException {
    Field field = null;
    try {
      field = cls.getDeclaredField(ClassNameDecoder.mapFieldName(cls, name));
    } catch (NoSuchFieldException fieldEx) {
      Class superclass = cls.getSuperclass();
      if (superclass != null) {
        field = findFieldRecursive(superclass, name);
      }
    }
    return field;
  }

  /**
   * Returns false for a missing field, and also for a value of the wrong type, whose
   * IllegalArgumentException is caught as a Throwable.
   */
  public static boolean trySetField(Object object, String fieldName, Object fieldValue) {
    try {
      setField(object, fieldName, fieldValue);
    } catch (Throwable throwable) {
      if (logEnabled)
        ErrorReporter.log(strings[26], throwable);
      return false;
    }
    return true;
  }

  /**
   * The lookup starts at the object's runtime class, so fields declared by a subclass of the
   * static type are found too.
   */
  public static void setField(Object object, String fieldName, Object fieldValue)
    throws IllegalAccessException, NoSuchFieldException {
    Class cls = object.getClass();
    Field field = findField(cls, fieldName);
    field.setAccessible(true);
    field.set(object, fieldValue);
  }

  public static <T> T getFieldQuietly(Object object, String fieldName) {
    try {
      return getField(object, fieldName);
    } catch (Throwable throwable) {
      if (logEnabled)
        ErrorReporter.log(strings[15], throwable);
    }
    return null;
  }

  /**
   * The cast to T is unchecked; a wrong target type only fails later, at the caller's assignment.
   */
  public static <T> T getField(Object object, String fieldName) throws NoSuchFieldException, IllegalAccessException {
    Class cls = object.getClass();
    Field field = findField(cls, fieldName);
    field.setAccessible(true);
    return (T) field.get(object);
  }

  public static <T> T getStaticFieldQuietly(Class cls, String name) {
    try {
      return getStaticField(cls, name);
    } catch (Throwable throwable) {
      if (logEnabled)
        ErrorReporter.log(strings[33], throwable);
    }
    return null;
  }

  /**
   * Class.getField finds only public fields, inherited ones included; a public non-static field
   * makes field.get(null) throw NullPointerException.
   */
  public static <T> T getStaticField(Class cls, String name) throws NoSuchFieldException, IllegalAccessException {
    Field field = cls.getField(ClassNameDecoder.mapFieldName(cls, name));
    return (T) field.get(null);
  }

  public static Class loadClassQuietly(String name) {
    try {
      // Class.forName resolves through the class loader of this class and initializes the loaded
      // class.
      return Class.forName(ClassNameDecoder.mapClassName(name));
    } catch (ClassNotFoundException classNotFound) {
      if (logEnabled)
        ErrorReporter.log(strings[12], classNotFound);
    }
    return null;
  }

  public static <T> Class<T> loadClass2(String name) throws ClassNotFoundException {
    return (Class<T>)Class.forName(ClassNameDecoder.mapClassName(name));
  }

  public static ClassTree readJar(Class clazz) {
    return readJar(clazz, null, null);
  }

  /**
   * Null or empty names and prefixes lists disable the corresponding filter.
   */
  public static ClassTree readJar(Class clazz, List<String> names, List<String> prefixes) {
    return readJarFiltered(clazz, names, prefixes, null);
  }

  /**
   * Finds the code location of clazz, turns it into a local File either directly or by copying it
   * into a temporary file, then reads the archive entries from the location's stream into a tree
   * rooted at a jarEntry node named after that file. Returns null when the class has no code
   * source or when reading fails, after reporting the IOException or URISyntaxException.
   */
  public static ClassTree readJarFiltered(Class clazz, List<String> names, List<String> prefixes, CopyFilter filter) {
    try {
      CodeSource codeSource = clazz.getProtectionDomain().getCodeSource();
      if (codeSource != null) {
        URL location = codeSource.getLocation();
        File locationFile;
        URI uri = location.toURI();
        String protocol = uri.getScheme();
        // A location whose scheme matches strings[1], ignoring case, can be opened as a File in
        // place; other schemes are copied into a temporary file through FileArrays.copyToFile with
        // the given filter.
        if (protocol != null && protocol.equalsIgnoreCase(strings[1])) {
          locationFile = new File(uri);
        } else {
          File tmpFile = File.createTempFile(strings[18], strings[19]);
          locationFile = FileArrays.copyToFile(location.toString(), tmpFile, filter);
        }

        TreeNode2 rootEntry = new TreeNode2(EntryKind.jarEntry, locationFile.getName());
        ClassTree tree = new ClassTree(rootEntry);
        tree.setPath(locationFile.getAbsolutePath());

        try {
          // Entries are read from the location URL's own stream, not from locationFile;
          // locationFile only supplies the root name and the tree path.
          ZipInputStream zipInputStream = new ZipInputStream(location.openStream());
          ZipEntry zipEntry;
          while ((zipEntry = zipInputStream.getNextEntry()) != null) {
            String name = zipEntry.getName();
            // The prefix filter applies to every entry, directories included.
            if (!startsWithAny(name, prefixes))
              continue;
            // The name filter applies only to non-directory entries, so directory entries pass
            // whenever their prefix matches.
            if (!zipEntry.isDirectory() && !isListed(name, names))
              continue;
            addEntry(rootEntry, name, zipEntry);
          }
          zipInputStream.close();

          return tree;
        } catch (IOException ex) {
          ErrorReporter.report(ReflectionUtil.class, ex);
        }
      }
    } catch (IOException ioEx) {
      ErrorReporter.report(ReflectionUtil.class, ioEx);
    } catch (URISyntaxException uriEx) {
      ErrorReporter.report(ReflectionUtil.class, uriEx);
    }
    return null;
  }

  /**
   * Returns null when the class has no code source, which is usual for classes from the bootstrap
   * loader.
   */
  public static URL getCodeLocation(Class clazz) {
    CodeSource codeSource = clazz.getProtectionDomain().getCodeSource();
    return (codeSource != null) ? codeSource.getLocation() : null;
  }

  /**
   * Returns a File only when the location's scheme matches strings[20], ignoring case; any other
   * scheme, a missing code source or a malformed URI gives null.
   */
  public static File getCodeFile(Class clazz) {
    try {
      CodeSource codeSource = clazz.getProtectionDomain().getCodeSource();
      if (codeSource != null) {
        URI uri = codeSource.getLocation().toURI();
        String protocol = uri.getScheme();
        if (protocol == null || !protocol.equalsIgnoreCase(strings[20]))
          return null;
        return new File(uri);
      }
    } catch (URISyntaxException uriEx) {
      ErrorReporter.report(ReflectionUtil.class, uriEx);
    }

    return null;
  }

  /**
   * Everything passes when the list is null or empty; otherwise the name part from
   * FileArrays.namePart is lowercased before the lookup, so list entries have to be lowercase to
   * match.
   */
  private static boolean isListed(String name, List<String> names) {
    return (names == null || names.size() == 0) ? true :
        names.contains(FileArrays.namePart(name, true).toLowerCase());
  }

  /**
   * With prefixes ["a", "b"], "b/x" passes and "c/x" fails; with a null or empty list every name
   * passes, which the final return covers.
   */
  private static boolean startsWithAny(String name, List<String> prefixes) {
    if (prefixes != null && prefixes.size() != 0)
      for (String prefix : prefixes)
        if (name.startsWith(prefix))
          return true;

    return (prefixes == null || prefixes.size() == 0);
  }

  /**
   * Every part but the last becomes a packageEntry node, reused through findChild when the same
   * parent already has it, so entries sharing a path share their package nodes. The last part
   * always becomes a new leaf whose kind comes from entryTypeOf. A package node keeps the zip
   * entry of the entry that first created it.
   */
  private static void addEntry(TreeNode2 root, String name, ZipEntry entry) {
    String[] names = name.split("");
    TreeNode2 node = root;
    for (int i = 0; i < names.length; i++) {
      if (i < (names.length - 1)) {
        TreeNode2 packageNode = node.findChild(names[i]);
        if(packageNode == null) {
          packageNode = new TreeNode2(EntryKind.packageEntry, names[i], node);
          packageNode.setZipEntry(entry);
          node.addChild(packageNode);
        }
        node = packageNode;
      } else {
        TreeNode2 classNode = new TreeNode2(entryTypeOf(names[i]), names[i], node);
        classNode.setZipEntry(entry);
        node.addChild(classNode);
      }
    }
  }

  /**
   * Compares the name part from FileArrays.namePart with strings[4] and strings[8]; any other
   * non-empty value is a plain file, and an empty one is treated as a package.
   */
  private static EntryKind entryTypeOf(String name) {
    name = FileArrays.namePart(name, false);
    if (name.equals(strings[4]))
      return EntryKind.javaEntry;
    else if (name.equals(strings[8]))
      return EntryKind.classEntry;
    else if (!name.isEmpty())
      return EntryKind.fileEntry;
    else
      return EntryKind.packageEntry;
  }

  /**
   * Asks getCallerClassAt for depth 1.
   */
  public static Class getCallerClass() {
    return getCallerClassAt(1);
  }

  /**
   * First tries a static method found by name, passing it an adjusted depth; when that throws
   * anything, it falls back to the current stack trace. With n = 1, n2 is 3: frame 0 is
   * getCallerClassAt, frame 1 its caller, frame 2 that caller's caller, and frame 3 the class one
   * level further up. A class name that cannot be loaded gives null, while a depth past the end of
   * the stack throws ArrayIndexOutOfBoundsException.
   */
  public static Class getCallerClassAt(int n) {
    Class cls;
    int n2 = n + 2;
    try {
      cls = invokeStaticByName(strings[17], strings[7], n2 + 3);
    } catch (Throwable ex) {
      try {
        cls = Class.forName(ClassNameDecoder.mapClassName(new Throwable().getStackTrace()[n2].getClassName()));
      } catch (ClassNotFoundException classNotFound) {
        cls = null;
      }
    }
    return cls;
  }

  public static String getTaggedSimpleName(Object object) {
    return getTaggedSimpleName(object.getClass());
  }

  public static String getTaggedSimpleName(Class clazz) {
    return getSimpleName(clazz) + strings[25];
  }

  public static String getTaggedSimpleNameAlt(Object object) {
    return getTaggedSimpleNameAlt(object.getClass());
  }

  public static String getTaggedSimpleNameAlt(Class clazz) {
    return getSimpleName(clazz) + strings[16];
  }

  public static String getSimpleName(Object object) {
    return getSimpleName(object.getClass());
  }

  /**
   * Local and anonymous classes have no canonical name, so toString() is used as the fallback.
   */
  public static String getSimpleName(Class clazz) {
    String name = clazz.getCanonicalName();
    if (name == null)
      name = clazz.toString();

    int n = name.lastIndexOf("");
    if (n != -1)
      name = name.substring(n + 1);

    return name;
  }

  public static String[] getPackageParts(Object object) {
    return getPackageParts(object.getClass());
  }

  public static String[] getPackageParts(Class clazz) {
    String pckgName = clazz.getPackage().getName();
    return splitPackageName(pckgName);
  }

  /**
   * strings[13] is used as a regular expression, so it is not a literal separator.
   */
  public static String[] splitPackageName(String pckgName) {
    String pckgRegex = strings[13];
    String[] pckgParts = pckgName.split(pckgRegex);
    return pckgParts;
  }

  /**
   * Searches only the classes declared directly by declaringClass, not nested classes of those,
   * and returns the first whose simple name matches, or null.
   */
  public static Class findDeclaredClass(Class declaringClass, String simpleName) {
    Class[] declaredClasses = declaringClass.getDeclaredClasses();
    for (Class declaredClass : declaredClasses)
      if (getSimpleName(declaredClass).equals(simpleName))
        return declaredClass;

    return null;
  }

  public static <T> T newInstanceByNameQuietly(String clazzName, Object... args) {
    try {
      return newInstanceByName(clazzName, args);
    } catch (Throwable throwable) {
      if (logEnabled)
        ErrorReporter.log(strings[31], throwable);
    }
    return null;
  }

  /**
   * Loads through loadClassFromOwnLoader, so the class is not initialized before the constructor
   * runs.
   */
  public static <T> T newInstanceByName(String clazzName, Object... args) throws ClassNotFoundException, InvocationTargetException, IllegalAccessException, InstantiationException, NoSuchMethodException {
    Class clazz = loadClassFromOwnLoader(clazzName);
    return newInstance((Class<T>) clazz, args);
  }

  public static <T> T newInstanceQuietly(Class clazz, Object... args) {
    try {
      return newInstance(clazz, args);
    } catch (Throwable throwable) {
      if (logEnabled)
        ErrorReporter.log(strings[29], throwable);
    }
    return null;
  }

  /**
   * The constructor is chosen from the runtime classes of objArr, so a null element matches any
   * reference-typed parameter. An exception thrown inside the constructor arrives wrapped in
   * InvocationTargetException.
   */
  public static <T> T newInstance(Class cls, Object... objArr) throws InstantiationException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
    Constructor constructor = findConstructor(cls, toClassArray(objArr));
    constructor.setAccessible(true);
    return (T) constructor.newInstance(objArr);
  }

  /**
   * With no argument types, only a public no-argument constructor is found, through
   * getConstructor. Otherwise the declared constructors, private ones included, are checked in the
   * order reflection returns them, and the first one whose parameters all accept the given types
   * through isAssignable is used, so which overload wins among several compatible ones depends on
   * that order.
   */
  public static Constructor findConstructor(Class cls, Class... clsArr) throws NoSuchMethodException {
    if (clsArr.length == 0) {
      return cls.getConstructor();
    }

    Constructor[] constructors = cls.getDeclaredConstructors();
    for (Constructor constructor : constructors) {
      Class[] parameterTypes = constructor.getParameterTypes();
      if (parameterTypes.length != clsArr.length) {
        continue;
      }
      if (parameterTypes.length == clsArr.length && parameterTypes.length == 0) {
        return constructor;
      } else {
        boolean allMatch = true;
        int i = 0;
        while (true) {
          if (i >= parameterTypes.length) {
            break;
          }
          if (!isAssignable(parameterTypes[i], clsArr[i])) {
            allMatch = false;
            break;
          }
          i++;
        }
        if (allMatch) {
          return constructor;
        }
      }
    }

    // The message joins the class name and the argument type list; it is also reached when clsArr
    // has entries and no constructor has that many parameters.
    throw new NoSuchMethodException(cls.getCanonicalName() + describeTypes(clsArr));
  }


  public static <T> T invokeStaticByNameQuietly(String className, String methodName, Object... args) {
    try {
      return invokeStaticByName(className, methodName, args);
    } catch (Throwable throwable) {
      if (logEnabled)
        ErrorReporter.log(strings[32], throwable);
    }
    return null;
  }

  public static <T> T invokeStaticByName(String className, String methodName, Object... args) throws ClassNotFoundException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    return invokeStatic((Class<T>) loadClass2(className), methodName, args);
  }

  public static <T> T invokeStaticQuietly(Class cls, String methodName, Object... args) {
    try {
      return invokeStatic(cls, methodName, args);
    } catch (Throwable throwable) {
      if (logEnabled)
        ErrorReporter.log(strings[9], throwable);
    }
    return null;
  }

  /**
   * method.invoke with a null target works only for static methods; an instance method found by
   * the same name throws NullPointerException.
   */
  public static <T> T invokeStatic(Class cls, String methodName, Object... args) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
    Method method = getCachedMethod(cls, methodName, args);
    return (T) method.invoke(null, args);
  }

  public static <T> List<T> invokeOnListQuietly(List lst, String methodName, Object... args) {
    try {
      return invokeOnList(lst, methodName, args);
    } catch (Throwable throwable) {
      if (logEnabled)
        ErrorReporter.log(strings[14], throwable);
    }
    return null;
  }

  /**
   * Each element's method is resolved against that element's own runtime class, so a mixed-type
   * list works; the first failure stops the loop and none of the results are returned.
   */
  public static <T> List<T> invokeOnList(List lst, String methodName, Object... args) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
    List<T> list = new ArrayList<T>();
    for (Object object : lst)
      list.add((T) invoke2(object, methodName, args));
    return list;
  }

  public static Object[] invokeOnArrayQuietly(Object[] objArr, String methodName, Object... args) {
    try {
      return invokeOnArray(objArr, methodName, args);
    } catch (Throwable throwable) {
      if (logEnabled)
        ErrorReporter.log(strings[22], throwable);
    }
    return null;
  }

  /**
   * The result keeps the positions of the input; a null element throws NullPointerException at
   * getClass.
   */
  public static Object[] invokeOnArray(Object[] objArr, String methodName, Object... args) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
    Object[] objectArr = new Object[objArr.length];
    for (int i = 0; i < objArr.length; i++) {
      objectArr[i] = invoke2(objArr[i], methodName, args);
    }
    return objectArr;
  }

  public static <T> T invokeQuietly(Object object, String methodName, Object... args) {
    try {
      return invoke2(object, methodName, args);
    } catch (Throwable throwable) {
      if (logEnabled)
        ErrorReporter.log(strings[0], throwable);
    }
    return null;
  }

  /**
   * Any method that accepts the runtime argument types can be chosen, including private ones and
   * those declared by superclasses, because getCachedMethod makes the result accessible.
   */
  public static <T> T invoke2(Object object, String methodName, Object... args) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
    Method method = getCachedMethod(object.getClass(), methodName, args);
    return (T) method.invoke(object, args);
  }

  public static Method findMethod(Object object, String propertyName) {
    return findMethod(object.getClass(), propertyName);
  }

  /**
   * Tries the name built by toAccessorName first and the one from toAlternateAccessorName second,
   * both with no arguments; null means neither exists.
   */
  public static Method findMethod(Class clazz, String propertyName) {
    Method method = findMethodQuietly(clazz, toAccessorName(propertyName));
    if (method == null) {
      method = findMethodQuietly(clazz, toAlternateAccessorName(propertyName));
    }
    return method != null ? method : null;
  }

  /**
   * For "name" this gives strings[27] followed by "Name"; Locale.ENGLISH keeps the uppercasing
   * independent of the default locale. An empty name throws StringIndexOutOfBoundsException, which
   * also holds for the two builders below.
   */
  public static String toPropertyMethodName(String name) {
    return strings[27]
        + name.substring(0, 1).toUpperCase(Locale.ENGLISH) + name.substring(1);
  }

  public static String toAccessorName(String name) {
    return strings[30]
        + name.substring(0, 1).toUpperCase(Locale.ENGLISH) + name.substring(1);
  }

  public static String toAlternateAccessorName(String name) {
    return strings[10]
        + name.substring(0, 1).toUpperCase(Locale.ENGLISH) + name.substring(1);
  }

  public static Method findMethodWithArgs(Object object, String methodName, Object... args) {
    return findMethodQuietly(object.getClass(), methodName, args);
  }

  public static Method findMethodQuietly(Class clazz, String methodName, Object... args) {
    try {
      return getCachedMethod(clazz, methodName, args);
    } catch (Throwable throwable) {
      if (logEnabled)
        ErrorReporter.log(strings[6], throwable);
    }
    return null;
  }

  public static Method getMethod(Object object, String methodName, Object... args) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
    return getCachedMethod(object.getClass(), methodName, args);
  }

  /**
   * The key combines class name, method name and argument types, so calls with different runtime
   * argument types get separate cache entries. A section is created the first time a class is
   * seen. A failed lookup throws before anything is stored, so misses are searched again on the
   * next call.
   */
  public static Method getCachedMethod(Class clazz, String methodName, Object... args) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
    Class[] types = toClassArray(args);
    String key = clazz.getCanonicalName() + "" + methodName + describeTypes(types);
    Method method = null;
    Map<String, Method> methodCacheSection = methodCache.get(clazz);
    if (methodCacheSection != null) {
      method = methodCacheSection.get(key);
    } else {
      methodCacheSection = new HashMap<String, Method>(1);
      methodCache.put(clazz, methodCacheSection);
    }
    if (method == null) {
      method = lookupMethod(clazz, methodName, args);
      methodCacheSection.put(key, method);
    }
    return method;
  }

  /**
   * setAccessible is applied once here, before caching, so cached methods can be invoked without
   * another access change.
   */
  protected static Method lookupMethod(Class cls, String methodName, Object[] args) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
    Method method = searchMethod(cls, cls, methodName, toClassArray(args));
    method.setAccessible(true);
    return method;
  }

  /**
   * cls is kept only for the error message, while superCls walks up the hierarchy; methods
   * declared by a class are checked before those of its superclasses, and the first name-and-arity
   * match whose parameters all accept the types wins. Interfaces are not searched.
   */
  private static Method searchMethod(Class cls, Class superCls, String methodName, Class[] paramTypes) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
    Method[] methods = superCls.getDeclaredMethods();
    for (Method method : methods) {
      Class<?>[] types = method.getParameterTypes();
      if (method.getName().equals(methodName) && (types.length == paramTypes.length)) {
        boolean typesMatch = true;
        for (int i = 0; i < types.length; i++) {
          if (!isAssignable(types[i], paramTypes[i])) {
            typesMatch = false;
            break;
          }
        }
        if (typesMatch) {
          return method;
        }
      }
    }
    superCls = superCls.getSuperclass();
    if (superCls != null) {
      return searchMethod(cls, superCls, methodName, paramTypes);
    }
    throw new NoSuchMethodException(cls.getCanonicalName() + "" + methodName + describeTypes(paramTypes));
  }

  /**
   * Null entries, which come from null arguments, are written as strings[5], so keys for null and
   * non-null arguments differ.
   */
  private static String describeTypes(Class[] types) {
    StringBuilder typeDecl = new StringBuilder("");
    if (types != null) {
      for (int i = 0; i < types.length; i++) {
        if (i > 0) {
          typeDecl.append(strings[23]);
        }
        typeDecl.append(types[i] == null ? strings[5] : types[i].getCanonicalName());
      }
    }
    return typeDecl.append("").toString();
  }

  /**
   * Invokes the method named by strings[28] with no arguments through invoke2, so even a
   * non-public implementation is reached; a null input gives null without any lookup.
   */
  public static <T extends Cloneable> T cloneObject(T obj) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
    if (obj == null)
      return null;

    return (T) invoke2(obj, strings[28]);
  }

  public static <T extends Cloneable> T cloneCloneableQuietly(T anyClone) {
    if (anyClone == null)
      return null;

    return (T) invokeQuietly(anyClone, strings[2]);
  }


  /**
   * Same call as cloneObject but without the Cloneable bound on the type.
   */
  public static <T> T cloneAny(T anyClone) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
    if (anyClone == null)
      return null;

    return invoke2(anyClone, strings[28]);
  }


  public static <T> T cloneAnyQuietly(T anyClone) {
    if (anyClone == null)
      return null;

    Class cls = anyClone.getClass();
    if (cls.isPrimitive())
      return anyClone;

    return invokeQuietly(anyClone, strings[28]);
  }

  /**
   * ClassLoader.loadClass does not run static initializers, unlike the Class.forName calls above,
   * which do.
   */
  public static Class loadClassFromOwnLoader(String clazzName) throws ClassNotFoundException {
    ClassLoader ownClassLoader = ReflectionUtil.class.getClassLoader();
    return ownClassLoader.loadClass(ClassNameDecoder.mapClassName(clazzName));
  }

  /**
   * Null elements become null entries, which isAssignable treats as matching any non-primitive
   * parameter. A null array, rather than a null element, throws NullPointerException.
   */
  public static Class[] toClassArray(Object[] objects) {
    Class[] result = new Class[objects.length];
    for (int i = 0; i < objects.length; i++) {
      result[i] = (objects[i] != null ? objects[i].getClass() : null);
    }
    return result;
  }

  /**
   * Tells whether a value of runtime type classB can be passed where classA is expected. For an
   * int parameter, an Integer argument passes through the primitive branch, while a Long argument
   * fails, because no widening between types is applied. A null classB passes for any reference
   * parameter and fails for any primitive one.
   */
  public static boolean isAssignable(Class classA, Class classB) {
    if (classB == null) {
      return !classA.isPrimitive();
    }
    if (classA.isAssignableFrom(classB)) {
      return true;
    }

    if (classA.isPrimitive()) {
      if (classA == Boolean.TYPE) {
        return Boolean.class.isAssignableFrom(classB);
      }
      if (classA == Integer.TYPE) {
        return Integer.class.isAssignableFrom(classB);
      }
      if (classA == Character.TYPE) {
        return Character.class.isAssignableFrom(classB);
      }
      if (classA == Byte.TYPE) {
        return Byte.class.isAssignableFrom(classB);
      }
      if (classA == Short.TYPE) {
        return Short.class.isAssignableFrom(classB);
      }
      if (classA == Long.TYPE) {
        return Long.class.isAssignableFrom(classB);
      }
      if (classA == Float.TYPE) {
        return Float.class.isAssignableFrom(classB);
      }
      if (classA == Double.TYPE) {
        return Double.class.isAssignableFrom(classB);
      }
      if (classA == Void.TYPE) {
        return Void.class.isAssignableFrom(classB);
      }
    }
    return false;
  }

  /**
   * Checks clazz itself and then each superclass; classes without a canonical name, such as
   * anonymous ones, are skipped but the walk goes on past them.
   */
  public static boolean hasAncestorNamed(Class clazz, String partialName) {
    if (clazz == null)
      return false;
    String className = clazz.getCanonicalName();
    if (className != null) {
      return className.contains(partialName) ? true : hasAncestorNamed(clazz.getSuperclass(), partialName);
    }
    return hasAncestorNamed(clazz.getSuperclass(), partialName);
  }

  static {
    // All 35 slots are filled first so that any slot the loop does not reach still holds a
    // non-null string.
    String[] decoded = new String[35];
    java.util.Arrays.fill(decoded, "");
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char chunkLength = '/';
    int pos = -1;
    int key = 58;
    boolean lastBlock = false;
    // decode the length-prefixed chunks of two encoded blocks
    while (true) {
      pos++;
      char[] chunk = data.substring(pos, Math.min(pos + chunkLength, data.length())).toCharArray();
      for (int i = 0; i < chunk.length; i++) {
        int mask;
        // The mask cycles with a period of seven over the position inside the chunk, and each
        // character is XORed with the block key combined with that mask.
        switch (i % 7) {
          case 0:
            mask = 83;
            break;
          case 1:
            mask = 115;
            break;
          case 2:
            mask = 97;
            break;
          case 3:
            mask = 96;
            break;
          case 4:
            mask = 85;
            break;
          case 5:
            mask = 87;
            break;
          default:
            mask = 46;
            break;
        }
        chunk[i] = (char) (chunk[i] ^ (key ^ mask));
      }
      // Interned so equal decoded texts share one String instance.
      decoded[count++] = new String(chunk).intern();
      pos += chunkLength;
      // More data remains in this block, so the character at pos gives the next chunk's length.
      if (pos < dataLength) {
        chunkLength = data.charAt(pos);
        continue;
      }
      if (lastBlock)
        break;
      // After the first block runs out, the second block is loaded with its own key and first
      // chunk length, and the loop stops when that block ends.
      data = "";
      dataLength = "".length();
      chunkLength = '8';
      pos = -1;
      key = 122;
      lastBlock = true;
    }
    // The final fields are assigned only after decoding, at the end of class initialization, so no
    // method can see a partly filled table.
    strings = decoded;
    logEnabled = false;
    methodCache = new HashMap<>();
  }
}
