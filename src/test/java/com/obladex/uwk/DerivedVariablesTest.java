/*
 * Checks variables derived from others: a concatenation that reads its parts and refuses writes,
 * and arithmetic wrappers that convert both ways between their value and the source's, with writes
 * validated by the source. Each derived variable reads its source live, so later checks build on
 * the source value left by earlier writes.
 */
package com.obladex.uwk;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class DerivedVariablesTest {
    @Test
    void concatReadsItsPartsAndFollowsTheirChanges() {
        SimpleVariable name = new SimpleVariable("X");
        Variable text = UWKit.concat("Axis ", name, ":");
        assertEquals("Axis X:", text.getValue());
        String[] heard = new String[1];
        text.addObserver(new VariableObserver() {
            @Override
            public void valueChanged(Variable variable) {
                heard[0] = variable.getValue().toString();
            }
        });
        name.setValue("Y");
        assertEquals("Axis Y:", heard[0]);
        assertThrows(IllegalArgumentException.class, () -> text.setValue("Z"));
    }

    @Test
    void arithmeticReadsAndWritesThrough() {
        NumericVariable mm = new NumericVariable(50.8);
        // Writing 3 to the quotient stores 3 × 25.4 = 76.2 in the source.
        NumericVariable inch = UWKit.divide(mm, 25.4);
        assertEquals(2.0, inch.doubleValue(), 1e-9);
        inch.setValue(3);
        assertEquals(76.2, mm.doubleValue(), 1e-9);

        NumericVariable v = new NumericVariable(2.0);
        NumericVariable times = UWKit.multiply(v, 10);
        assertEquals(20.0, times.doubleValue(), 1e-9);
        times.setValue(5);
        assertEquals(0.5, v.doubleValue(), 1e-9);

        // v is 0.5 after the write above, so plus reads 2.5, and writing 7 sets v to 7 − 2 = 5.
        NumericVariable plus = UWKit.add(v, 2);
        assertEquals(2.5, plus.doubleValue(), 1e-9);
        plus.setValue(7);
        assertEquals(5.0, v.doubleValue(), 1e-9);

        NumericVariable minus = UWKit.subtract(v, 2);
        assertEquals(3.0, minus.doubleValue(), 1e-9);
        minus.setValue(7);
        assertEquals(9.0, v.doubleValue(), 1e-9);
    }

    @Test
    void derivedWritesAreValidatedByTheSource() {
        NumericVariable v = new NumericVariable(1.0, 0.0, 10.0);
        NumericVariable times = UWKit.multiply(v, 10);
        // 200 maps back to 20, above the source's upper bound of 10, while 50 maps to 5.
        assertThrows(InvalidValueException.class, () -> times.validate(200));
        times.validate(50);
    }
}
