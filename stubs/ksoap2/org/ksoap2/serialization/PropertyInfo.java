/*
 * Stand-in for the ksoap2 library (no registry serves it). See README.md, "stubs/".
 */
package org.ksoap2.serialization;

/** Name, namespace and type of one property of a KvmSerializable. */
public class PropertyInfo {
    public String name;
    public String namespace;
    public Object type;
}
