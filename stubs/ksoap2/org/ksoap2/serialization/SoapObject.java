/*
 * Stand-in for the ksoap2 library (no registry serves it). See README.md, "stubs/".
 */
package org.ksoap2.serialization;

import java.util.ArrayList;

/**
 * A named element with ordered properties: the request the app builds, or a complex element of
 * the answer, whose properties are SoapObjects, SoapPrimitives or null (xsi:nil).
 */
public class SoapObject {
    private final String namespace;
    private final String name;
    private final ArrayList<String> names = new ArrayList<String>();
    private final ArrayList<Object> values = new ArrayList<Object>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public SoapObject addProperty(String propertyName, Object value) {
        names.add(propertyName);
        values.add(value);
        return this;
    }

    public int getPropertyCount() {
        return values.size();
    }

    public String getPropertyName(int index) {
        return names.get(index);
    }

    public Object getProperty(int index) {
        return values.get(index);
    }

    /** The first property of that name; a name the element does not have is an error. */
    public Object getProperty(String propertyName) {
        int index = names.indexOf(propertyName);
        if (index < 0) {
            throw new RuntimeException("illegal property: " + propertyName);
        }
        return values.get(index);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(name).append('{');
        for (int i = 0; i < values.size(); i++) {
            text.append(names.get(i)).append('=').append(values.get(i)).append("; ");
        }
        return text.append('}').toString();
    }
}
