package com.obladex.toolpathrenderer;

/**
 * Draws the tool that a plugin supplies
 */
public interface ToolRenderer {
}
