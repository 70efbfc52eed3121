package com.obladex.uwk;

/**
 * Translates the texts that UWKit shows
 */
public interface Translator {
    public String translate(String string);
}
