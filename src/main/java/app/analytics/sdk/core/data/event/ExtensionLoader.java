/*
 * Resolves one registry instance for a requested Registry type. load first derives the name of a
 * generated loader class from the type, builds that class through its public no-argument
 * constructor and casts what its source returns. If no such class exists, it gathers the sources
 * of every ExtensionLoader provider that the service loader finds. It then returns the single
 * result, null when there are none, or the output of the type's static combine method when there
 * are several. The small static helpers each wrap one reflection, collection, string or logging
 * call used along that path.
 */
package app.analytics.sdk.core.data.event;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Subclasses hand out their instance through source(). Both load paths create them reflectively,
 * so each needs a public no-argument constructor.
 */
public abstract class ExtensionLoader<T extends Registry> {
  /**
   * Used only to report providers that fail to load during the service-loader fallback.
   */
  public static final Logger logger =
      getLogger(getName(TagUtil.class));

  /** Returns the instance supplied by this loader. */
  public abstract T source();

  /**
   * Loads the instance for the given type via its generated loader class or, if that class is
   * missing, via the service loader.
   */
  public static <T extends Registry> T load(Class<T> c) {
    // The same class loader serves both Class.forName and ServiceLoader, so generated loaders and
    // providers must be visible to it.
    final ClassLoader loader = getClassLoader(ExtensionLoader.class);
    final String className;
    // The base type maps to the name held in registryLoaderClassName. That field is not final and
    // is read on each call, so reassigning it changes which class is looked up.
    if (isEqual(c, Registry.class)) {
      className = registryLoaderClassName;
    } else {
      // Only types in ExtensionLoader's own package get a derived name; for example, a type Foo
      // there yields "app.analytics.sdk.core.data.event.BlazeGeneratedFooLoader". Types from any
      // other package are rejected with their class name as the message.
      if (equalsValue(getPackageFor(c), getPackageOfBase(ExtensionLoader.class))) {
        className =
            format(
                "%s.BlazeGenerated%sLoader",
                new Object[] {getPackageName(getPackageOf(c)), getSimpleNameOf(c)});
      } else {
        throw new IllegalArgumentException(getClassName(c));
      }
    }
    try {
      // Passing true runs the class's static initializers here. Only ClassNotFoundException leads
      // to the fallback; every later reflective failure becomes an IllegalStateException.
      final Class<?> subclass = loadClass(className, true, loader);
      final ExtensionLoader loaderInstance;
      try {
        // getConstructor finds only a public no-argument constructor.
        loaderInstance = (ExtensionLoader)
        newInstance(getConstructorOf(subclass, new Class[0]), new Object[0]);
      } catch (NoSuchMethodException e) {
        throw new IllegalStateException(e);
      } catch (InstantiationException e) {
        throw new IllegalStateException(e);
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      } catch (InvocationTargetException e) {
        throw new IllegalStateException(e);
      }
      // Class.cast throws ClassCastException if the source is not an instance of c, and lets null
      // through unchanged.
      return (T) castValue(c, getSourceValue(loaderInstance));
    } catch (ClassNotFoundException e) {
      // The service loader creates providers lazily as the iterator advances.
      final Iterator<ExtensionLoader> iterator = iteratorOf(loadServices(ExtensionLoader.class, loader));
      final ArrayList<T> instances = new ArrayList<T>();
      while (hasNextItem(iterator)) {
        try {
          // A provider that raises ServiceConfigurationError here is logged and skipped, and the
          // loop goes on to the next one.
          addItem(instances, castItem(c, getSourceOf((ExtensionLoader) nextItem(iterator))));
        } catch (ServiceConfigurationError exception) {
          // An empty simple name, as for an anonymous class, makes the message below plain "Unable
          // to load " with no suffix.
          final String simpleName = valueOfText(getSimpleName(c));
          // logp takes the source class and method names explicitly instead of inferring the
          // caller.
          logPrivate(
              logger, Level.SEVERE,
              "com.google.protobuf.GeneratedExtensionRegistryLoader",
              "load",
              getLength(simpleName) == 0
                  ? new String("Unable to load ")
                  : concat("Unable to load ", simpleName),
              exception);
        }
      }
      // A single source is returned as is, without calling combine.
      if (sizeOfList(instances) == 1) {
        return (T) getListItem(instances, 0);
      }
      if (sizeOf(instances) == 0) {
        // Null means no generated loader and no providers were found, so callers must handle it.
        return null;
      }
      try {
        // combine must be a public method of c taking a Collection. It is invoked with a null
        // receiver, so it must be static, and it receives the whole list of sources.
        final Method method = getMethodOf(c, "combine", new Class[] {Collection.class});
        return (T) invokeMethod(method, null /* static */, new Object[] {instances});
      } catch (NoSuchMethodException exception) {
        throw new IllegalStateException(exception);
      } catch (IllegalAccessException exception) {
        throw new IllegalStateException(exception);
      } catch (InvocationTargetException exception) {
        throw new IllegalStateException(exception);
      }
    }
  }

  public static String getClassName(Class c) {
    return c.getName();
  }

  public static String getName(Class c) {
    return c.getName();
  }

  public static ClassLoader getClassLoader(Class c) {
    return c.getClassLoader();
  }

  public static boolean isEqual(Object c, Object other) {
    return c.equals(other);
  }

  public static String format(String s, Object[] objects) {
    return String.format(s, objects);
  }

  public static boolean equalsValue(Object p, Object other) {
    return p.equals(other);
  }

  public static String getPackageName(Package p) {
    return p.getName();
  }

  public static Package getPackageFor(Class c) {
    return c.getPackage();
  }

  public static Package getPackageOf(Class c) {
    return c.getPackage();
  }

  public static Package getPackageOfBase(Class c) {
    return c.getPackage();
  }

  public static String getSimpleNameOf(Class c) {
    return c.getSimpleName();
  }

  public static String getSimpleName(Class c) {
    return c.getSimpleName();
  }

  public static Logger getLogger(String s) {
    return Logger.getLogger(s);
  }

  public static ServiceLoader loadServices(Class c, ClassLoader classLoader) {
    return ServiceLoader.load(c, classLoader);
  }

  public static Iterator iteratorOf(ServiceLoader serviceLoader) {
    return serviceLoader.iterator();
  }

  /**
   * Thin wrapper over Class.forName; the boolean controls class initialization.
   */
  public static Class loadClass(String s, boolean b, ClassLoader classLoader) throws ClassNotFoundException {
    return Class.forName(s, b, classLoader);
  }

  public static boolean hasNextItem(Iterator it) {
    return it.hasNext();
  }

  public static Object castValue(Class c, Object ownSource) {
    return c.cast(ownSource);
  }

  public static Object castItem(Class c, Object ownSource) {
    return c.cast(ownSource);
  }

  public static Registry getSourceValue(ExtensionLoader extensionLoader) {
    return extensionLoader.source();
  }

  public static Registry getSourceOf(ExtensionLoader extensionLoader) {
    return extensionLoader.source();
  }

  public static boolean addItem(ArrayList instances, Object ownSource) {
    return instances.add(ownSource);
  }

  public static Object nextItem(Iterator it) {
    return it.next();
  }

  public static String valueOfText(Object ownSource) {
    return String.valueOf(ownSource);
  }

  /**
   * Logs with an explicitly named source class and method.
   */
  public static void logPrivate(Logger log, Level level, String destination, String s3, String s4, Throwable exception) {
    log.logp(level, destination, s3, s4, exception);
  }

  public static int sizeOfList(ArrayList instances) {
    return instances.size();
  }

  public static Object getListItem(ArrayList instances, int i) {
    return instances.get(i);
  }

  public static int sizeOf(ArrayList instances) {
    return instances.size();
  }

  public static Method getMethodOf(Class c, String s1, Class[] params) throws NoSuchMethodException {
    return c.getMethod(s1, params);
  }

  public static Object invokeMethod(Method m, Object ownSource, Object[] args) throws IllegalAccessException, InvocationTargetException {
    return m.invoke(ownSource, args);
  }

  public static Constructor getConstructorOf(Class c, Class[] parameterTypes) throws NoSuchMethodException {
    return c.getConstructor(parameterTypes);
  }

  public static Object newInstance(Constructor co, Object[] arr) throws IllegalAccessException, InstantiationException, InvocationTargetException {
    return co.newInstance(arr);
  }

  public static int getLength(String s) {
    return s.length();
  }

  public static String concat(String s1, String s2) {
    return s1.concat(s2);
  }

  /** Name of the generated loader class used for the base registry type. */
  public static String registryLoaderClassName =
      "com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader";
}
