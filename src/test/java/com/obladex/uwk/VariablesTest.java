/*
 * Exercises the basic variable types and their write checks. A simple variable is limited to
 * listed values or a validator. A numeric one is checked against its type's range and optional
 * bounds, and an enum one is limited to a set. Observer registration and cloning are covered, as
 * is a multiplexer that forwards to whichever variable its selector picks.
 */
package com.obladex.uwk;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.junit.jupiter.api.Test;

class VariablesTest {
    enum Unit { INCH, MM, CM }

    @Test
    void simpleVariableKeepsToItsValidValuesUnlessTheValidatorAccepts() {
        // Starts at "a" and allows only "a", "b" and null; a rejected write leaves the last value,
        // here null.
        SimpleVariable v = new SimpleVariable("a", "a", "b", null);
        v.setValue("b");
        v.setValue(null);
        assertThrows(IllegalArgumentException.class, () -> v.setValue("c"));
        assertNull(v.getValue());
        // The validator widens the listed values: "c" passes it, while "d" is in neither and still
        // fails.
        v.setValidator(value -> "c".equals(value));
        v.setValue("c");
        assertEquals("c", v.getValue());
        assertThrows(IllegalArgumentException.class, () -> v.setValue("d"));
    }

    @Test
    void numericVariableChecksTypeAndBounds() {
        NumericVariable b = new NumericVariable((byte) 0);
        b.setValue(127);
        // A byte variable takes 127 but not 128, and rejects a string and null as well.
        assertThrows(InvalidValueException.class, () -> b.setValue(128));
        assertThrows(InvalidValueException.class, () -> b.setValue("1"));
        assertThrows(InvalidValueException.class, () -> b.setValue(null));
        NumericVariable f = new NumericVariable(0.0f);
        f.setValue(-1e38);
        // -1e39 is past the float range, -1e38 is not.
        assertThrows(InvalidValueException.class, () -> f.setValue(-1e39));
        NumericVariable n = new NumericVariable(5, 1, 10);
        n.setValue(10);
        // Bounds are inclusive: 10 is accepted, 0.5 below 1 and 10.5 above 10 are not, and the
        // value stays 10.
        assertThrows(InvalidValueException.class, () -> n.setValue(0.5));
        assertThrows(InvalidValueException.class, () -> n.setValue(10.5));
        assertEquals(10, n.intValue());
    }

    @Test
    void enumVariableTakesOnlyItsValidValues() {
        EnumVariable<Unit> u = new EnumVariable<Unit>(Unit.INCH, EnumSet.of(Unit.INCH, Unit.MM));
        u.setValue(Unit.MM);
        assertThrows(IllegalArgumentException.class, () -> u.setValue(Unit.CM));
        assertEquals(Unit.MM, u.getValue());
        // Without a set of valid values any constant of the enum is accepted.
        new EnumVariable<Unit>(Unit.INCH).setValue(Unit.CM);
    }

    @Test
    void observersHearChangesUntilRemovedAndClonesHaveNone() {
        SimpleVariable v = new SimpleVariable(1);
        List<Object> heard = new ArrayList<Object>();
        VariableObserver o = new VariableObserver() {
            @Override
            public void valueChanged(Variable variable) {
                heard.add(variable.getValue());
            }
        };
        v.addObserver(o);
        v.setValue(2);
        SimpleVariable copy = (SimpleVariable) v.clone();
        copy.setValue(3);
        v.removeObserver(o);
        v.setValue(4);
        // The 1 is heard on registration and the 2 from the write; the clone's 3 is not heard
        // because clones carry no observers, and 4 comes after removal.
        assertEquals(List.of(1, 2), heard);
        assertEquals(3, copy.getValue());
    }

    @Test
    void multiplexerFollowsItsSelectorToANewTarget() {
        SimpleVariable a = new SimpleVariable("a");
        SimpleVariable b = new SimpleVariable("b");
        NumericVariable selector = new NumericVariable(0);
        Multiplexer m = new Multiplexer(selector) {
            @Override
            protected Variable getVariable(Variable selectors) {
                return ((Number) selectors.getValue()).intValue() == 0 ? a : b;
            }
        };
        int[] events = new int[1];
        m.addObserver(new VariableObserver() {
            @Override
            public void valueChanged(Variable variable) {
                events[0]++;
            }
        });
        selector.setValue(1);
        assertEquals("b", m.getValue());
        m.setValue("B");
        assertEquals("B", b.getValue());
        assertEquals("a", a.getValue());
        events[0] = 0;
        a.setValue("A");
        b.setValue("C");
        // Once the selector points at b, the multiplexer tracks only b: the write to a raises no
        // event and the write to b raises one.
        assertEquals(1, events[0]);
    }
}
