/*
 * Turns a dom4j XML response into a map of element values that script code reads by key. The
 * constructor walks the response's child elements with parseNodeFlat, joining each nesting level
 * with ":::" so that every leaf gets one flat key, and stores the result as the original map.
 * parseNode builds the same data as nested maps. Subclasses layer pending updates and other
 * lookups over the original map that this class holds.
 */
package com.mitebex.integration.remedy.scriptobjects;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Node;

public class GenericWSScriptObject {

    private Map<String,Object> originalMap;

    public GenericWSScriptObject() {

    }

    public GenericWSScriptObject(Node response) throws Exception {
        if(response != null) {
            LinkedHashMap<String, Object> map = new LinkedHashMap<String, Object>();
            // Keys start from an empty base name, so the response element itself never appears in
            // a key. For example, <a><b>x</b></a> under it becomes "a:::b" → "x".
            parseNodeFlat(map, new String(), response);

            setOriginalMap(map);
        }
    }

    /**
     * A child element that has its own child elements becomes a nested map under its name. One
     * with other content maps to its text, and an empty one maps to "". Later siblings with the
     * same name replace earlier ones.
     */
    protected Map<String,Object> parseNode(Node response) throws Exception {

        Map<String,Object> currentMap;
        String path = "child::*";
        currentMap = new LinkedHashMap<String, Object>();

        List<Node> elements = response.selectNodes(path);
        for (Node n : elements) {
            if(n.hasContent()) {
                if(n.selectNodes(path).size() > 0) {
                    currentMap.put(n.getName(), parseNode(n));
                }  else {
                    currentMap.put(n.getName(), n.getText());
                }
            } else {
                currentMap.put(n.getName(), new String());
            }
        }

        return currentMap;
    }

    /**
     * Elements that have children add nothing themselves; only leaves and empty elements get
     * entries. Insertion order follows document order.
     */
    protected void parseNodeFlat(Map<String,Object> currentMap, String basename, Node response) throws Exception {

        String path = "child::*";

        List<Node> elements = response.selectNodes(path);
        for (Node n : elements) {
            if(n.hasContent()) {
                if(n.selectNodes(path).size() > 0) {
                    parseNodeFlat(currentMap, basename + n.getName() + ":::", n);
                }  else {
                    currentMap.put(basename + n.getName(), n.getText());
                }
            } else {
                currentMap.put(basename + n.getName(), new String());
            }
        }
    }

    public Object get(String key) {
        Object value = this.getOriginalMap().get(key);
        if (value instanceof String) {
            if (value == null) {
                value = "";
            }
        }
        return value;
    }

    public String toString() {
        return this.getOriginalMap().toString();
    }

    /**
     * Created on first use, so a default-constructed object, or one built from a null response,
     * reads as empty.
     */
    public Map<String, Object> getOriginalMap() {
        if(originalMap == null) {
            originalMap = new LinkedHashMap<String,Object>();
        }

        return originalMap;
    }

    public void setOriginalMap(Map<String, Object> map) {
        this.originalMap = map;
    }

}
