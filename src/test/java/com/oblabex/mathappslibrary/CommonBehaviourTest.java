package com.oblabex.mathappslibrary;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CommonBehaviourTest {

    @Test
    public void calculateTimeFormatsSecondsMinutesAndHours() {
        assertEquals("Time: 00", CommonBehaviour.calculateTime(999).toString());
        assertEquals("Time: 00:05", CommonBehaviour.calculateTime(1000, 6000).toString());
        assertEquals("Time: 00:01:05", CommonBehaviour.calculateTime(65000).toString());
        assertEquals("Time: 00:01:02:03", CommonBehaviour.calculateTime(3723000).toString());
    }
}
