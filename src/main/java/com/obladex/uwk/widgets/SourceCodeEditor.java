package com.obladex.uwk.widgets;

/**
 * Text editor of a source file
 */
public interface SourceCodeEditor extends Widget {
}
