package com.obladex.gcode;

/**
 * Extension of the G-code compiler that a plugin supplies
 */
public interface GCodeCompilerExtension {
}
