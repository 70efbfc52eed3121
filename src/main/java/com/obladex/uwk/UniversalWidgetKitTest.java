/*
 * Demo that builds a sample tabbed user interface and shows it. main configures UWKit with a Swing
 * factory, a resource loader and this class as resource class, then calls realizeUI. realizeUI
 * creates most widgets through UWKit's static helpers. It uses the passed factory directly only
 * for the combo box, the OpenGL view, setting the root widget and the final realize call. It fills
 * seven tabs with buttons, a text field, a picture, an OpenGL canvas, a split layout and a source
 * editor.
 */
package com.obladex.uwk;

import com.obladex.opengl.GL;
import com.obladex.uwk.swing.SwingWidgetFactory;
import com.obladex.uwk.widgets.Button;
import com.obladex.uwk.widgets.CheckBox;
import com.obladex.uwk.widgets.ComboBox;
import com.obladex.uwk.widgets.Label;
import com.obladex.uwk.widgets.Layout;
import com.obladex.uwk.widgets.OpenGLCanvas;
import com.obladex.uwk.widgets.Picture;
import com.obladex.uwk.widgets.RadioButton;
import com.obladex.uwk.widgets.SplitLayout;
import com.obladex.uwk.widgets.TabbedLayout;
import com.obladex.uwk.widgets.ToggleButton;
import com.obladex.uwk.widgets.WidgetFactory;

import java.io.File;

public class UniversalWidgetKitTest {
    /**
     * Shows the demo on Swing
     */
    public static void main(String[] args) {
        // All UWKit setup happens here, before realizeUI creates any widget through UWKit.
        UWKit.m_Factory = new SwingWidgetFactory();
        UWKit.setResourceLoader(new ResourceLoader());
        UWKit.setResourceClass(UniversalWidgetKitTest.class);
        realizeUI(UWKit.m_Factory);
    }

    public static void realizeUI(WidgetFactory widgetFactory) {
        final WidgetFactory factory = widgetFactory;
        
        Layout mainPanel = UWKit.newLayout(true, "Huuhaa", "flowy");
        
        TabbedLayout tabLayout = UWKit.newTabbedLayout();
        // Both halves are plain buttons labelled A.
        SplitLayout split = UWKit.newSplitLayout(UWKit.newButton("A"), UWKit.newButton("A"));
        
        Layout tab1 = UWKit.newLayout(false, null, "flowy,insets 0,fill");
        Layout tab2 = UWKit.newLayout(false, null, "flowy");
        Layout tab3 = UWKit.newLayout(false, null, "flowy");
        Layout tab4 = UWKit.newLayout(false, null, "flowy, debug");
        Layout tab5 = UWKit.newLayout(false, null, "flowy,fill, debug");
        Layout tab6 = UWKit.newLayout(false, null, "fill");
        Layout tab7 = UWKit.newLayout(false, null, "fill");

        Button b1 = UWKit.newButton("button_green", "Button 1");
        // The toggle and radio buttons each get their own NumericVariable holding 1 and pass 1 as
        // their own value, so they share no state.
        ToggleButton tb = UWKit.newToggleButton("button_yellow", new NumericVariable(1), "Toggle", 1);
        RadioButton rb = UWKit.newRadioButton(new NumericVariable(1), "Long Radio Button", 1);
        CheckBox cb = UWKit.newCheckBox(new SimpleVariable(false), "Check");
        Button b2 = UWKit.newButton("button_red", "Button 2");
        Label lbl = UWKit.newLabel("Example label");
        // Created through the passed factory rather than UWKit, with three fixed choices.
        ComboBox cbx = factory.craeteComboBox(new String[]{"Choice 1", "Choice 2", "Choice 3"});
        Picture pic = UWKit.newPicture("set-height.png");
        OpenGLCanvas ogl = factory.greateOpenGLView();
        // The triangle is created in onSurfaceCreate and used in onDrawFrame, so drawing relies on
        // the surface having been created first.
        ogl.setRendererCallback(new OpenGLCanvas.RenderCallback() {
            private Triangle triangle;
            
            public void onSurfaceCreate(GL gl) {
                gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);							// Black Background
                gl.glClearDepthf(1.0f);												// Depth Buffer Setup
                gl.glEnable(GL.GL_DEPTH_TEST);										// Enables Depth Testing
                gl.glDepthFunc(GL.GL_LEQUAL);										// The Type Of Depth Test To Do
                gl.glHint(GL.GL_PERSPECTIVE_CORRECTION_HINT, GL.GL_NICEST);			// Perspective Calculations
                gl.glShadeModel(GL.GL_SMOOTH);										// Select Smooth Shading
                triangle = new Triangle();
            }
            
            public void onSurfaceChanged(GL gl, int width, int height) {
                // Clamping height to 1 keeps the aspect division defined; an 800x600 surface gives
                // an aspect of 800/600 = 1.333.
                if(height==0) height=1;
                float aspect = (float) width / height;
                gl.glViewport(0, 0, width, height);
                //Set projection matrix
                gl.glMatrixMode(GL.GL_PROJECTION);
                gl.glLoadIdentity();
                // Sets a 45 degree vertical field of view, with the near and far clip planes at
                // 0.1 and 100.
                ogl.getGLU().gluPerspective(gl, 45.0f, aspect, 0.1f, 100.f);
                //Reset model matrix
                gl.glMatrixMode(GL.GL_MODELVIEW);
                gl.glLoadIdentity();
            }
            
            public void onDrawFrame(GL gl) {
                gl.glClear(GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);	// Clear The Screen And The Depth Buffer
                gl.glLoadIdentity();
                // Moves the triangle 1.5 to the left and 6 into the screen, inside the 0.1 to 100
                // depth range set above.
                gl.glTranslatef(-1.5f, 0.0f, -6.0f);
                triangle.draw(gl);	 	// Draw The Triangle
            }
        });
        
        Layout group = UWKit.newLayout(false, null, "flowy,nogrid,insets 0,fill");
        group.add(b1);
        group.add(rb);
        group.add(tb);
        tab1.add(group, "grow");
        tab1.add(UWKit.newButton("XYZ"));
        
        tab2.add(cb);
        tab2.add(b2);
        tab2.add(lbl);
        tab2.add(cbx);
        
        tab3.add(UWKit.newTextField(new SimpleVariable("String"), 32.0, 8));
        
        tab4.add(pic);
        
        tab5.add(UWKit.newLabel("OpenGL fun..."));
        tab5.add(ogl, "grow");
        
        tab6.add(split, "grow");
        
        tab7.add(UWKit.newSourceCodeEditor(true, new File("")));
        
        tabLayout.addTab("Tab1/2", tab1);
        tabLayout.addTab("Very long tab", tab2);
        tabLayout.addTab("Tab #3", tab3);
        tabLayout.addTab("Pic", tab4);
        tabLayout.addTab("OpenGL", tab5);
        tabLayout.addTab("Split", tab6);
        tabLayout.addTab("Source", tab7);
        
        // Index 0 is the first tab added, so its title changes from Tab1/2 to My Title.
        tabLayout.setTitleAt(0, "My Title");
        
        mainPanel.add(UWKit.newButton("TOP"));
        mainPanel.add(tabLayout);
        mainPanel.add(UWKit.newButton("BOTTOM"));
        // The root is set only after every tab is filled.
        factory.setRootWidget(mainPanel);
        
        tabLayout.addTabListener(new TabbedLayout.TabListener() {
            public void tabChanged(TabbedLayout tablayout) {
                System.out.println("TAB CHANGED " + tablayout.getSelectedTab());
            }
        });
        
        // realize comes last, after the root widget and the tab listener are in place.
        factory.realize();
    }
    
}
