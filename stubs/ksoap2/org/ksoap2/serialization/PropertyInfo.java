/*
 * Stand-in for the ksoap2 library (no registry serves it). See README.md, "stubs/".
 */
package org.ksoap2.serialization;

/** Describes one property of a KvmSerializable; the app only names the type. */
public class PropertyInfo {
}
