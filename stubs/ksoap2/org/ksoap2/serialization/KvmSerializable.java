/*
 * Stand-in for the ksoap2 library (no registry serves it). See README.md, "stubs/".
 */
package org.ksoap2.serialization;

import java.util.Hashtable;

/** An object whose fields can be read and written by index. */
public interface KvmSerializable {
    Object getProperty(int index);

    int getPropertyCount();

    void setProperty(int index, Object value);

    void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}
