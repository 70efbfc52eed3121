/*
 * UWKit is a static facade that builds widgets through the WidgetFactory in m_Factory and binds
 * each one to a Variable in both directions. A VariableObserver pushes variable changes into the
 * widget, and the widget's action, edit or focus listener turns user input into a value, validates
 * it and writes it back through setVariableValue, which also records the write in the current undo
 * list when one is set. It also builds derived variables (concat, divide, multiply, add, subtract)
 * that compute their value on each read and fire a change event whenever a source changes. The
 * translator, resource loader, default formats and error handler are shared static state set
 * through setters. m_Factory must be assigned before any method that creates a widget is called.
 */
package com.obladex.uwk;

import com.obladex.uwk.widgets.ActionListener;
import com.obladex.uwk.widgets.Button;
import com.obladex.uwk.widgets.Canvas;
import com.obladex.uwk.widgets.CardLayout;
import com.obladex.uwk.widgets.CheckBox;
import com.obladex.uwk.widgets.ColorPicker;
import com.obladex.uwk.widgets.ComboBox;
import com.obladex.uwk.widgets.EditListener;
import com.obladex.uwk.widgets.FileDialogCallback;
import com.obladex.uwk.widgets.FocusListener;
import com.obladex.uwk.widgets.Label;
import com.obladex.uwk.widgets.Layout;
import com.obladex.uwk.widgets.OpenGLCanvas;
import com.obladex.uwk.widgets.Picture;
import com.obladex.uwk.widgets.RadioButton;
import com.obladex.uwk.widgets.SourceCodeEditor;
import com.obladex.uwk.widgets.SplitLayout;
import com.obladex.uwk.widgets.TabbedLayout;
import com.obladex.uwk.widgets.TextField;
import com.obladex.uwk.widgets.ToggleButton;
import com.obladex.uwk.widgets.Widget;
import com.obladex.uwk.widgets.WidgetFactory;

import java.io.File;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.LinkedList;

public class UWKit
{
	/**
	 * When null, translate returns its argument unchanged.
	 */
	private static Translator m_Translator;

	private static ResourceLoader m_ResourceLoader;

	/**
	 * Read by getFormatter when a text field picks its format from the variable's current value.
	 * Null means a built-in fallback is used instead.
	 */
	private static Format m_DefaultFloatFormat;
	private static Format m_DefaultIntegerFormat;
	private static Format m_DefaultFormat;

	public static String translate(String string)
	{
		return m_Translator != null ? m_Translator.translate(string) : string;
	}



	public static void setTranslator(Translator translator)
	{
		m_Translator = translator;
	}

	public static void setResourceLoader(ResourceLoader resourceLoader)
	{
		m_ResourceLoader = resourceLoader;
	}

	/**
	 * The loader must already be set through setResourceLoader, or this call throws
	 * NullPointerException.
	 */
	public static void setResourceClass(Class resourceClass)
	{
		m_ResourceLoader.setResourceClass(resourceClass);
	}

	public static void setDefaultFloatFormat(Format format)
	{
		m_DefaultFloatFormat = format;
	}

	public static void setDefaultIntegerFormat(Format format)
	{
		m_DefaultIntegerFormat = format;
	}

	public static void setDefaultFormat(Format format)
	{
		m_DefaultFormat = format;
	}

	/**
	 * One recorded write: the variable and the value that was written to it, not the value it held
	 * before.
	 */
	private static class VariableValue
	{
		Variable m_Variable;
		Object m_Value;

		VariableValue (Variable variable, Object value)
		{
			m_Variable = variable;
			m_Value = value;
		}
	}

	private static LinkedList<LinkedList<VariableValue>> m_UndoStack = new LinkedList<LinkedList<VariableValue>>();

	/**
	 * When non-null, each write made through setVariableValue is prepended here, so the newest
	 * write comes first.
	 */
	private static LinkedList<VariableValue> m_UndoList;

	private static ErrorHandler m_ErrorHandler;

	/**
	 * Two nulls are equal, and null against a non-null is not equal. Non-null values of different
	 * classes throw instead of returning false. For example, Integer 1 against Double 1.0 throws,
	 * so bound values and compared constants must have the same class.
	 */
	private static boolean isEqual(Object a, Object b)
	{
		if (a != null && b != null && a.getClass() != b.getClass()) {
			throw new IllegalArgumentException("Uncompareble object types "+a.getClass().getSimpleName()+"("+a+")"+","+b.getClass().getSimpleName()+"("+b+")");
		}
		return a != null && a.equals(b) || a == b;
	}

	public static void setErrorHandler(ErrorHandler errorHandler)
	{
		m_ErrorHandler = errorHandler;
	}

	public static ErrorHandler getErrorHandler()
	{
		return m_ErrorHandler;
	}

	/**
	 * The undo entry is added before setValue runs, so it stays in the list even if setValue
	 * throws.
	 */
	private static void setVariableValue(Variable variable, Object value)
	{
		if (m_UndoList != null)
			m_UndoList.addFirst(new VariableValue(variable, value));
		variable.setValue(value);
	}

	/**
	 * The text is translated once, at creation, into a fixed SimpleVariable, so a translator set
	 * later does not change this label.
	 */
	public static Label newLabel(String text)
	{
		return newLabel(new SimpleVariable(translate(text)));
	}

	public static ColorPicker newColorPicker(Variable variable)
	{
		ColorPicker colorPicker = m_Factory.createColorPicker();
		connect(colorPicker, variable);
		return colorPicker;
	}

	/**
	 * The observer shows the variable's value as a string. On user action the picked colour is
	 * validated before the write, so if validate throws, the variable keeps its old value.
	 */
	private static void connect(final ColorPicker colorPicker, final Variable variable)
	{
		variable.addObserver(new VariableObserver(){
			@Override public void valueChanged(Variable changed)
			{
				colorPicker.setColor(variable.getValue().toString());
			}
		});

		colorPicker.addActionListener(new ActionListener(){
			@Override
			public void onAction()
			{
				String value = colorPicker.getColor();
				variable.validate(value);
				setVariableValue(variable, value);
			}
		});

	}

	public static Label newLabel(Variable text)
	{
		Label label = m_Factory.createLabel("");
		connect(label, text);
		return label;
	}

	/**
	 * One-way binding: the label only displays the variable's value, using toString.
	 */
	private static void connect(Label label, Variable text)
	{
		final Label flabel=label;
		text.addObserver(new VariableObserver(){
			@Override
			public void valueChanged(Variable changed)
			{
				flabel.setText(text.getValue().toString());
			}
		});
	}

	/**
	 * Arguments alternate between item and value. For example ("Low", 1, "High", 2) gives items
	 * [Low, High] and values [1, 2]. With three arguments n is 1, 1*2 is not 3, and the call
	 * throws.
	 */
	public static ComboBox newComboBox(Variable variable, Object ... itemsvalues)
	{

		int n = itemsvalues.length/2;
		if (itemsvalues.length != n*2)
			throw new IllegalArgumentException("Uneven number of items and values");
		Object[] items = new Object [n];
		Object[] values = new Object [n];
		for (int i=0; i<n; i++){
			items [i] = itemsvalues [i*2+0];
			values [i] = itemsvalues [i*2+1];
		}
		return newComboBox(variable, items, values);
	}

	public static ComboBox newComboBox(Variable variable, Object[] items, Object[] values)
	{
		ComboBox comboBox = m_Factory.craeteComboBox(items);
		connect(comboBox, variable, items, values);
		return comboBox;
	}

	/**
	 * When values is null, the item objects themselves are written to the variable.
	 */
	private static void connect(ComboBox comboBox, Variable variable, Object[] items, Object[] values)
	{
		final Object[] fvalues=values == null ? items : values;
		final ComboBox fcomboBox=comboBox;
		final Variable fvariable=variable;

		variable.addObserver(new VariableObserver(){
			@Override public void valueChanged(Variable changed)
			{
				Object value = fvariable.getValue();
				// Uses the index of the first value equal to the variable, or -1 when none
				// matches, so an unknown value clears the selection. isEqual throws if the
				// variable's value and an entry are different classes.
				int fi=-1;
				for (int i=0; i<items.length; i++) {
					if (isEqual(value, fvalues[i])){
						fi=i;
						break;
					}
				}
				fcomboBox.setSelectedIndex(fi);
			}
		});

		comboBox.addActionListener(new ActionListener()
		{
			@Override
			public void onAction()
			{
				int i = fcomboBox.getSelectedIndex();
				// Skips an index of -1 (no selection) or any index outside the values, so the
				// variable is left untouched.
				if (i>= 0 && i<fvalues.length) {
					Object value = fvalues[i];
					fvariable.validate(value);
					setVariableValue(fvariable, value);
				}
			}
		});
	}

	/**
	 * The on value is Boolean true and the off value is false.
	 */
	public static CheckBox newCheckBox(Variable variable, String text)
	{
		return newCheckBox(variable, translate(text), true, false);
	}

	public static CheckBox newCheckBox(Variable variable, Variable text)
	{
		return newCheckBox(variable, text, true, false);
	}

	public static CheckBox newCheckBox(Variable variable, String text, Object onValue, Object offValue)
	{
		return newCheckBox(variable,new SimpleVariable(translate(text)) , onValue, offValue);
	}

	public static CheckBox newCheckBox(Variable variable, Variable text, Object onValue, Object offValue)
	{
		CheckBox checkBox = m_Factory.createCheckBox("");
		connect(checkBox, variable, text, onValue, offValue);
		return checkBox;
	}

	private static void connect(CheckBox checkBox, final Variable variable, final Variable text, final Object onValue, final Object offValue)
	{
		final CheckBox fcheckBox=checkBox;
		fcheckBox.addActionListener(new ActionListener()
		{
			@Override
			public void onAction()
			{
				// Any current value other than onValue, including null or a third value, switches
				// to onValue. Only an exact match switches to offValue.
				Object value = isEqual(variable.getValue(), onValue) ? offValue : onValue;
				variable.validate(value);
				setVariableValue(variable, value);
			}
		});
		variable.addObserver(new VariableObserver(){
			@Override public void valueChanged(Variable changed)
			{
				fcheckBox.setSelected(isEqual(variable.getValue(), onValue));
			}
		});
		text.addObserver(new VariableObserver(){
			@Override public void valueChanged(Variable changed)
			{
				fcheckBox.setText(text.getValue().toString());
			}
		});
	}

	public static RadioButton newRadioButton (Variable variable, String text, Object setValue)
	{
		return newRadioButton(variable,new SimpleVariable(translate(text)) , setValue);
	}

	public static RadioButton newRadioButton (Variable variable, Variable text, Object setValue)
	{
		RadioButton radioButton = m_Factory.createRadioButton("");
		connect(radioButton, variable, text, setValue);
		return radioButton;
	}
	/**
	 * Every radio button bound to the same variable with a different setValue shows selected only
	 * while the variable equals its own setValue, so a group on one variable stays mutually
	 * exclusive.
	 */
	private static void connect(RadioButton radioButton, final Variable variable, final Variable text, final Object setValue)
	{
		final RadioButton fradioButton=radioButton;
		fradioButton.addActionListener(new ActionListener()
		{
			@Override
			public void onAction()
			{
				setVariableValue(variable, setValue);
			}
		});
		variable.addObserver(new VariableObserver(){
			@Override public void valueChanged(Variable changed)
			{
				fradioButton.setSelected(isEqual(variable.getValue(), setValue));
			}
		});
		text.addObserver(new VariableObserver(){
			@Override public void valueChanged(Variable changed)
			{
				fradioButton.setText(text.getValue().toString());
			}
		});
	}

	/**
	 * Sentinel compared by identity, so no value a caller passes can be mistaken for it.
	 */
	private static final Object NO_UNSET = new Object();

	// Without an unset value, clicking a selected toggle keeps the value and only fires a change event on the variable
	public static ToggleButton newToggleButton (Variable variable, String text, Object setValue)
	{
		return newToggleButton(variable, text, setValue, NO_UNSET);
	}

	// Clicking the toggle switches the variable between setValue and unsetValue
	public static ToggleButton newToggleButton (Variable variable, String text, Object setValue, Object unsetValue)
	{
		return newToggleButton(variable,new SimpleVariable(translate(text)), setValue, unsetValue);
	}

	/**
	 * A null look is passed to the factory.
	 */
	public static ToggleButton newToggleButton (Variable variable, Variable text, Object setValue)
	{
		return newToggleButton(null, variable, text, setValue, NO_UNSET);
	}

	public static ToggleButton newToggleButton (Variable variable, Variable text, Object setValue, Object unsetValue)
	{
		return newToggleButton(null, variable, text, setValue, unsetValue);
	}

	public static ToggleButton newToggleButton (String look, Variable variable, String text, Object setValue)
	{
		return newToggleButton(look, variable, new SimpleVariable(translate(text)), setValue, NO_UNSET);
	}

	public static ToggleButton newToggleButton (String look, Variable variable, String text, Object setValue, Object unsetValue)
	{
		return newToggleButton(look, variable, new SimpleVariable(translate(text)), setValue, unsetValue);
	}

	public static ToggleButton newToggleButton (String look, Variable variable, Variable text, Object setValue, Object unsetValue)
	{
		// The initial caption is read from the text variable at creation. Later changes arrive
		// through the text observer.
		ToggleButton toggleButton = m_Factory.createToggleButton(m_ResourceLoader, look, text.getValue().toString());
		connect(toggleButton, variable, text, setValue, unsetValue);
		return toggleButton;
	}
	private static void connect(ToggleButton toggleButton, final Variable variable, final Variable text, final Object setValue, final Object unsetValue)
	{
		final ToggleButton ftoggleButton=toggleButton;
		ftoggleButton.addActionListener(new ActionListener()
		{
			@Override
			public void onAction()
			{
				// For example, with setValue A and unsetValue B, a value of B or anything else
				// becomes A, and a value of A becomes B. With NO_UNSET, a value of A stays A and
				// observers are just notified again.
				if (!isEqual(variable.getValue(), setValue))
					setVariableValue(variable, setValue);
				else if (unsetValue != NO_UNSET)
					setVariableValue(variable, unsetValue);
				else {
					variable.fireChangeEvent();
				}
			}
		});
		variable.addObserver(new VariableObserver(){
			@Override public void valueChanged(Variable changed)
			{
				ftoggleButton.setSelected(isEqual(variable.getValue(), setValue));
			}
		});
		text.addObserver(new VariableObserver(){
			@Override public void valueChanged(Variable changed)
			{
				ftoggleButton.setText(text.getValue().toString());
			}
		});
	}

	/**
	 * The variable's value at creation picks one Format, used both to format and to parse. For
	 * example, a Double value selects the default float format.
	 */
	public static TextField newTextField (Variable variable, double fontSize, int chars)
	{
		Object value = variable.getValue();
		return newTextField(variable, fontSize, chars, getFormatter(value), getFormatter(value));
	}

	public static TextField newTextField (Variable variable, double fontSize, int chars, Format formatter, Format parser)
	{
		// Wrapping the formatter in a variable lets the overload below swap the format later by
		// changing that variable.
		return newTextField(variable, fontSize, chars, new SimpleVariable(formatter), parser);
	}

	public static TextField newTextField (Variable variable,double fontSize, int chars, Variable formatter, Format parser)
	{
		// A string of chars zeros, for example "00000" for 5, is passed to the factory along with
		// chars.
		StringBuffer t = new StringBuffer();
		for (int i=0; i<chars; i++) t.append("0");
		boolean alignRight=false;
		// Right alignment is decided once, from the value's type at creation.
		if (variable != null && variable.getValue() instanceof Number)
			alignRight=true;
		TextField textField = m_Factory.createTextField(t.toString(), fontSize, chars, alignRight);
		if (variable != null) {
			try {
				// The first text comes from toString, not from the formatter. An exception here is
				// printed and does not stop the binding.
				textField.setFieldText(variable.getValue().toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
			connect(textField, variable, formatter, parser);
		}
		return textField;
	}

	private static void connect(final TextField ftextField, final Variable fvariable, final Variable fformatter, final Format fparser)
	{
		// The anonymous object holds state shared by all the listeners it registers in its
		// instance initializer: the last text shown and the current format.
		new Object () {
			// Text last produced by updateField. updateValue compares the field against it to tell
			// whether the user changed anything.
			String prevValue;
			Format format;
			{
				fformatter.addObserver(new VariableObserver(){
					@Override public void valueChanged(Variable changed)
					{
						Object fv = fformatter.getValue();
						if (fv instanceof String) {
							// A String formatter is taken as a DecimalFormat pattern. For example,
							// "0.00" shows 3 as 3.00.
							format = new DecimalFormat(fv.toString());
						} else {
							format = (Format)fv;
						}
						updateField(false);
					}
				});

				ftextField.setEditListener(new EditListener(){
					@Override public void onEndEdit(boolean enter)
					{
						// Enter commits the text. Any other end of editing reverts the field to
						// the variable's formatted value, even while the field has focus.
						if (enter)
							updateValue();
						else
							updateField(true);
					}
				});
				// A change to the variable reformats the field, unless the user is typing in it.
				fvariable.addObserver(new VariableObserver(){
					@Override public void valueChanged(Variable changed)
					{
						updateField(false);
					}
				});
				fvariable.addObserver(new VariableObserver(){
					@Override public void valueChanged(Variable changed)
					{
						updateField(false);
					}
				});
				// Losing focus commits like Enter. Gaining focus selects the whole text so typing
				// replaces it.
				ftextField.addFocusListener(new FocusListener(){
					@Override public void focusLost(Widget widget){
						updateValue();
					}
					@Override public void focusGained(Widget widget){
						ftextField.selectAll();
					}
				});
			}

			// A null value leaves the field as it is. Without force, a field that has focus is not
			// overwritten, so text being typed is kept, but prevValue is still updated.
			void updateField(boolean force)
			{
				Object value  = fvariable.getValue();
				if (value != null) {
					prevValue = format.format(value);
					if (force || !ftextField.hasFocus())
						ftextField.setFieldText(prevValue);
				}
			}

			void updateValue(){
				String txt = ftextField.getFieldText();
				// Unchanged text is not parsed, so the value is not written back every time the
				// field loses focus.
				if (!txt.equals(prevValue)) {
					try {
						Object value = null;
						// An explicit parser wins. Otherwise the current display format also
						// parses.
						Format prsr = fparser != null ? fparser : format;
						try {
							value = prsr.parseObject(txt);
						} catch  (ParseException e) {
							// Turns a parse failure into InvalidValueException, so the handler
							// receives one message for bad input.
							throw new InvalidValueException("Bad value entered");
						}
						// Converts the parsed number to the class of the variable's current value,
						// so isEqual and other code comparing by class keep working.
						value = castToType(fvariable.getValue(), value);
						fvariable.validate(value);
						setVariableValue(fvariable, value);
						ftextField.selectAll();
					} catch (Exception e) {
						updateField(false);
						ftextField.selectAll();
						if (m_ErrorHandler != null)  {
							m_ErrorHandler.handleException(ftextField, e, fvariable, txt);
						}
					}
				}
			}
		};
	}

	/**
	 * Double and Float use the float format. Every other Number subclass uses the integer format.
	 * Anything else uses the default format or, without one, a pass-through format.
	 */
	private static Format getFormatter(Object forValue)
	{
		if (forValue instanceof Number) {
			if (forValue instanceof Double || forValue instanceof Float) {
				if (m_DefaultFloatFormat!=null)
					return m_DefaultFloatFormat;
				else
					return NumberFormat.getNumberInstance();
			}
			if (m_DefaultIntegerFormat!=null)
				return m_DefaultIntegerFormat;
			else
				return NumberFormat.getIntegerInstance();
		}
		if (m_DefaultFormat!=null)
			return m_DefaultFormat;
		else
			return new Format() {

				@Override
				public Object parseObject(String source) throws ParseException
				{
					return source;
				}

				@Override
				public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos)
				{
					toAppendTo.append(obj.toString());
					return toAppendTo;
				}

				@Override
				public Object parseObject(String source, ParsePosition pos)
				{
					return source;
				}
			};
	}

	/**
	 * For example, toType Integer 5 with a parsed Long 7 gives Integer 7. A parsed Double 7.5
	 * gives intValue 7, and since 7.0 differs from 7.5 the call throws. A value that is not a
	 * Number throws ClassCastException. When toType is not a Number, the value is returned as is.
	 */
	private static Object castToType(Object toType, Object value)
	{
		if (toType instanceof Number) {
			Object val;
			Number num = (Number)value;
			if (toType instanceof Double)
				val = new Double(num.doubleValue());
			else if (toType instanceof Integer)
				val = num.intValue();
			else if (toType instanceof Float)
				val = new Float(num.floatValue());
			else if (toType instanceof Byte)
				val = num.byteValue();
			else if (toType instanceof Short)
				val = num.shortValue();
			else if (toType instanceof Long)
				val = num.longValue();
			else
				throw new IllegalArgumentException("Unsupported Number type: "+toType.getClass().getSimpleName());
			// The round trip is compared as double, so any truncation or overflow in the narrowing
			// conversion above is rejected.
			if (num.doubleValue() != ((Number)val).doubleValue())
				throw  new IllegalArgumentException("Value entered "+value+" cannot be represented as "+toType.getClass().getSimpleName());
			return val;
		}
		return value;
	}

	/**
	 * Strings are wrapped in the caller's array itself, untranslated. Every other argument must
	 * already be a SimpleVariable, because the recursion casts each one.
	 */
	public static Variable concat(Object ... args)
	{
		if(args == null || args.length < 1)
			throw new IllegalArgumentException("at least two arguments required");
		for (int i=0; i<args.length; i++) {
			if (args[i] instanceof String) {
				args[i] = new SimpleVariable(args[i]);
			}
		}
		return concat(0, args);
	}

	/**
	 * Folds from the right: arguments a, b, c become concat(a, concat(b, c)). A single remaining
	 * argument is returned as it is.
	 */
	private static Variable concat(int len, Object ... args)
	{
		if(args.length - len < 1)
			throw new IllegalArgumentException("at least one arguments required");
		if(args.length - len == 1)
			return (SimpleVariable)args[len];
		else
			return concat((SimpleVariable)args[len],concat(len+1,args));
	}

	/**
	 * The value is recomputed on every read from both sources' toString. Writing throws, and
	 * validate accepts anything. A change in either source is passed on as a change of the result.
	 */
	public static Variable concat(Variable variable1, Variable variable2)
	{
		final Variable fvariable1 = variable1;
		final Variable fvariable2 = variable2;

		final SimpleVariable nv = new SimpleVariable("") {
			@Override public Object getValue(){
				return fvariable1.getValue().toString() + fvariable2.getValue().toString();
			}

			@Override public void setValue(Object value){
				throw new IllegalArgumentException("should never be called");
			}

			@Override
			public void validate(Object value) {
			}
		};

		fvariable2.addObserver(new VariableObserver(){
			@Override public void valueChanged(Variable changed)
			{
				nv.fireChangeEvent();
			}
		});
		fvariable1.addObserver(new VariableObserver(){
			@Override public void valueChanged(Variable changed)
			{
				nv.fireChangeEvent();
			}
		});
		return  nv;
	}

	/**
	 * The divider is wrapped in a fixed NumericVariable.
	 */
	public static NumericVariable divide(Variable variable, double divider)
	{
		return divide(variable, new NumericVariable(Double.valueOf(divider)));
	}

	public static NumericVariable divide(Variable variable, Variable divider)
	{
		final Variable fvariable = variable;
		final Variable fdivider = divider;

		// The constructor value is only a start value, because getValue is overridden. For
		// example, source 10 and divider 4 read as 2.5, and writing 3 stores 12 in the source. A
		// zero divider gives Infinity or NaN under double arithmetic instead of throwing.
		final NumericVariable nv = new NumericVariable(Double.valueOf(((Number)fvariable.getValue()).doubleValue())){
			@Override public Object getValue(){
				return (((Number)fvariable.getValue()).doubleValue()/((Number)fdivider.getValue()).doubleValue());
			}

			@Override public void setValue(Object value) {
				// Writes go straight to the source's setValue, so an undo entry, if any, names the
				// derived variable rather than the source.
				fvariable.setValue(((Number)value).doubleValue() * ((Number)fdivider.getValue()).doubleValue());
			}

			@Override
			public void validate(Object value) {
				fvariable.validate(((Number)value).doubleValue() * ((Number)fdivider.getValue()).doubleValue());
			}
		};

		fdivider.addObserver(new VariableObserver(){
			@Override public void valueChanged(Variable changed)
			{
				nv.fireChangeEvent();
			}
		});

		fvariable.addObserver(new VariableObserver(){
			@Override public void valueChanged(Variable changed)
			{
				nv.fireChangeEvent();
			}
		});

		return nv;
	}

	public static NumericVariable multiply(Variable variable, double multiplier)
	{
		return multiply(variable, new NumericVariable(Double.valueOf(multiplier)));
	}

	/**
	 * For example, source 3 and multiplier 2 read as 6, and writing 10 stores 5 in the source.
	 * Validation divides the same way, so the source checks the value it would actually receive.
	 */
	public static NumericVariable multiply(Variable variable, Variable multiplier)
	{
		final Variable fvariable = variable;
		final Variable fmultiplier = multiplier;
		final NumericVariable nv = new NumericVariable(Double.valueOf(0.0)){
			@Override public Object getValue(){
				return (((Number)fvariable.getValue()).doubleValue()*((Number)fmultiplier.getValue()).doubleValue());
			}
			@Override public void setValue(Object value) {
				fvariable.setValue(((Number)value).doubleValue() / ((Number)fmultiplier.getValue()).doubleValue());
			}
			@Override
			public void validate(Object value) {
				fvariable.validate(((Number)value).doubleValue() / ((Number)fmultiplier.getValue()).doubleValue());
			}
		};

		fmultiplier.addObserver(new VariableObserver(){
			@Override public void valueChanged(Variable changed)
			{
				nv.fireChangeEvent();
			}
		});

		fvariable.addObserver(new VariableObserver(){
			@Override public void valueChanged(Variable changed)
			{
				nv.fireChangeEvent();
			}
		});
		return nv;
	}

	public static NumericVariable add(Variable variable, double offset)
	{
		return add(variable,new NumericVariable(Double.valueOf(offset)) );
	}

	/**
	 * For example, source 2 and offset 5 read as 7, and writing 10 stores 5 in the source.
	 */
	public static NumericVariable add(Variable variable, Variable offset) {
		final Variable fvariable = variable;
		final Variable foffset = offset;
		final NumericVariable nv = new NumericVariable(Double.valueOf(0.0)){
			@Override public Object getValue(){
				return (((Number)fvariable.getValue()).doubleValue() + ((Number)foffset.getValue()).doubleValue());
			}
			@Override public void setValue(Object value) {
				fvariable.setValue(((Number)value).doubleValue() - ((Number)foffset.getValue()).doubleValue());
			}
			@Override
			public void validate(Object value) {
				fvariable.validate(((Number)value).doubleValue() - ((Number)foffset.getValue()).doubleValue());
			}
		};

		foffset.addObserver(new VariableObserver(){
			@Override public void valueChanged(Variable changed)
			{
				nv.fireChangeEvent();
			}
		});

		fvariable.addObserver(new VariableObserver(){
			@Override public void valueChanged(Variable changed)
			{
				nv.fireChangeEvent();
			}
		});
		return nv;

	}

	public static NumericVariable subtract(Variable variable, double offset)
	{
		return subtract(variable,new NumericVariable(Double.valueOf(offset)) );
	}

	/**
	 * For example, source 9 and offset 4 read as 5, and writing 6 stores 10 in the source.
	 */
	public static NumericVariable subtract(Variable variable, Variable offset) {
		final Variable fvariable = variable;
		final Variable foffset = offset;
		final NumericVariable nv = new NumericVariable(Double.valueOf(0.0)){
			@Override public Object getValue(){
				return (((Number)fvariable.getValue()).doubleValue() - ((Number)foffset.getValue()).doubleValue());
			}
			@Override public void setValue(Object value) {
				fvariable.setValue(((Number)value).doubleValue() + ((Number)foffset.getValue()).doubleValue());
			}
			@Override
			public void validate(Object value) {
				fvariable.validate(((Number)value).doubleValue() + ((Number)foffset.getValue()).doubleValue());
			}
		};

		foffset.addObserver(new VariableObserver(){
			@Override public void valueChanged(Variable changed)
			{
				nv.fireChangeEvent();
			}
		});

		fvariable.addObserver(new VariableObserver(){
			@Override public void valueChanged(Variable changed)
			{
				nv.fireChangeEvent();
			}
		});

		return nv;
	}

	/**
	 * Backend used by every widget, layout, dialog and scheduling call in this class.
	 */
	public static WidgetFactory m_Factory;


	public static SplitLayout newSplitLayout(Widget firstLayout, Widget secondLayout) {
		return m_Factory.createSplitLayout(firstLayout, secondLayout);
	}

	public static Layout newLayout(){
		return newLayout(false,null,"");
	}

	public static Layout newTitledLayout(String title){
		return newLayout(true,title,"");
	}

	public static Layout newScrollLayout(){
		return m_Factory.createScrollLayout();
	}

	public static Layout newLayout(String constraints) {
		return newLayout(false, null, constraints);
	}

	public static Layout newLayout(boolean border){
		return newLayout(border, null, "");
	}

	public static Layout newTitledLayout(String title, String constraints){
		return newLayout(true,title, constraints);
	}

	public static Layout newLayout(boolean border, String constraints) {
		return newLayout(border, null, constraints);
	}

	public static TabbedLayout newTabbedLayout(){
		return m_Factory.createTabbedLayout();
	}

	public static CardLayout newCardLayout(){
		return m_Factory.createCardLayout();
	}

	/**
	 * Every layout gets "insets 0,novisualpadding" first. For example, "wrap 2" becomes "insets
	 * 0,novisualpadding,wrap 2", and null or "" gives just the prefix. The title goes through
	 * translate, so with no translator a null title stays null.
	 */
	public static Layout newLayout(boolean border, String title, String constraints) {
		if (constraints == null) constraints = "";
		String t = "insets 0,novisualpadding";
		if (constraints.length() > 0)
			constraints = t + "," + constraints ;
		else
			constraints = t;
		return m_Factory.createLayout(border, translate(title), constraints);
	}

	public static SourceCodeEditor newSourceCodeEditor(boolean isNewFile, File file) {
		return m_Factory.createSourceCodeEditor(isNewFile, file);
	}

	public static Button newButton(String text) {
		// A null look is passed to the factory, along with the shared resource loader.
		return m_Factory.createButton(m_ResourceLoader, null, translate(text));
	}
	public static Button newButton(String look, String text) {
		return m_Factory.createButton(m_ResourceLoader, look, translate(text));
	}

	public static Picture newPicture(String name) {
		return m_Factory.createPicture(m_ResourceLoader, name);
	}

	public static OpenGLCanvas newOpenGLView() {
		return m_Factory.greateOpenGLView();
	}

	public static Canvas newCanvas(Canvas.OnPaintCallback callback) {
		return m_Factory.createCanvas(callback);
	}

	/**
	 * Timing and threading are left entirely to the factory.
	 */
	public static void schedule(int initialDelay, int period, Runnable task) {
		m_Factory.schedule(initialDelay, period, task);
	}

	public static void scheduleInEDT(Runnable task) {
		m_Factory.scheduleInEDT(task);
	}

	public static void beep() {
		m_Factory.beep();
	}

	public static void showFileDialog(String startDirectory, boolean newFile, FileDialogCallback callback) {
		m_Factory.showFileDialog(startDirectory, newFile, callback);
	}

	/**
	 * All five strings are translated before the factory sees them. The same holds for the other
	 * dialog methods below.
	 */
	public static void showConfirmDialog(String title, String text, String yes, String no, String cancel, DialogCallback callback) {
		m_Factory.showConfirmDialog(translate(title), translate(text), translate(yes), translate(no), translate(cancel), callback);
	}

	public static void showErrorDialog(String title, String text, String yes, String no, String cancel, DialogCallback callback) {
		m_Factory.showErrorDialog(translate(title), translate(text), translate(yes), translate(no), translate(cancel), callback);
	}

	public static void showInformationDialog(String title, String text, String yes, String no, String cancel, DialogCallback callback) {
		m_Factory.showInformationDialog(translate(title), translate(text), translate(yes), translate(no), translate(cancel), callback);
	}

	public static void showWarningDialog(String title, String text, String yes, String no, String cancel, DialogCallback callback) {
		m_Factory.showWarningDialog(translate(title), translate(text), translate(yes), translate(no), translate(cancel), callback);
	}

	/**
	 * Delegates to the factory, which decides which dialog, if any, is closed.
	 */
	public static void closeDialog() {
		m_Factory.closeDialog();

	}
}
