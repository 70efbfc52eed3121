package com.obladex.toolpathrenderer;

/**
 * Draws the toolpath that a plugin supplies
 */
public interface ToolpathRenderer {
}
