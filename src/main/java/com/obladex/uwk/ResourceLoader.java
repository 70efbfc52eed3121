package com.obladex.uwk;

import java.net.URL;

/**
 * Finds resources by name relative to a class
 */
public class ResourceLoader {
    private Class<?> m_ResourceClass = ResourceLoader.class;

    public void setResourceClass(Class<?> resourceClass) {
        m_ResourceClass = resourceClass;
    }

    /**
     * @return The resource's URL, or null when there is none of that name
     */
    public URL getResource(String name) {
        return m_ResourceClass.getResource(name);
    }
}
