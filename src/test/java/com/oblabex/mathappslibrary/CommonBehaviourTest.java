/*
 * Tests CommonBehaviour's helpers: time formatting, a queue of shuffled numbers between two
 * bounds, reading an image over HTTP, and coloured toasts. The image test runs a local server so
 * that both a sized and a chunked response are read.
 */
package com.oblabex.mathappslibrary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Color;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class CommonBehaviourTest {

    @Test
    public void calculateTimeFormatsSecondsMinutesAndHours() {
        // Worked: 999 ms is under a second, giving 00. 1000 to 6000 is 5 s, giving 00:05. 65000 ms
        // is 1 min 5 s. 3723000 ms is 1 h 2 min 3 s, shown with four fields.
        assertEquals("Time: 00", CommonBehaviour.calculateTime(999).toString());
        assertEquals("Time: 00:05", CommonBehaviour.calculateTime(1000, 6000).toString());
        assertEquals("Time: 00:01:05", CommonBehaviour.calculateTime(65000).toString());
        assertEquals("Time: 00:01:02:03", CommonBehaviour.calculateTime(3723000).toString());
    }

    @Test
    public void randomNumbersBetweenTwoBoundsComeOutShuffledAndEqualBoundsGiveOne() {
        // Equal bounds give a queue with exactly that one value.
        PriorityQueue<Integer> one = CommonBehaviour.setupRandomNumbersBetweenXAndY(5, 5);
        assertEquals(Integer.valueOf(5), one.poll());
        assertNull(one.poll());

        PriorityQueue<Integer> queue = CommonBehaviour.setupRandomNumbersBetweenXAndY(1, 50);
        List<Integer> polled = new ArrayList<>();
        while (!queue.isEmpty()) {
            polled.add(queue.poll());
        }
        List<Integer> ascending = new ArrayList<>();
        for (int i = 1; i <= 50; i++) {
            ascending.add(i);
        }
        // The polled order must differ from 1..50 ascending, while sorting gives back exactly
        // 1..50, so each number appears once.
        assertNotEquals(ascending, polled);
        Collections.sort(polled);
        assertEquals(ascending, polled);
    }

    @Test
    public void anImageIsReadWholeWithOrWithoutAContentLength() throws Exception {
        byte[] image = new byte[100000];
        // A fixed seed makes the bytes the same on every run.
        new Random(1).nextBytes(image);
        // Port 0 lets the system pick a free port on the loopback address.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // A length of 0 makes the server send the body in chunks, with no content length.
            exchange.sendResponseHeaders(200, exchange.getRequestURI().getPath().equals("/chunked") ? 0 : image.length);
            exchange.getResponseBody().write(image);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://localhost:" + server.getAddress().getPort();
            // Both paths must come back byte for byte, whether or not the length header is sent.
            assertArrayEquals(image, CommonBehaviour.getImageAsByteArray(base + "/sized"));
            assertArrayEquals(image, CommonBehaviour.getImageAsByteArray(base + "/chunked"));
        } finally {
            // Stops the server even when an assertion fails, so the port is freed.
            server.stop(0);
        }
    }

    @Test
    public void colouredToastsShowTheirMessage() {
        Context context = RuntimeEnvironment.getApplication();

        CommonBehaviour.longMessageUp(context, "Well done", Color.GREEN);
        // Only the text of the latest toast is checked, not its colour or placement.
        assertEquals("Well done", ShadowToast.getTextOfLatestToast());
        CommonBehaviour.longMessageCenter(context, "Try again", Color.RED);
        assertEquals("Try again", ShadowToast.getTextOfLatestToast());
    }
}
