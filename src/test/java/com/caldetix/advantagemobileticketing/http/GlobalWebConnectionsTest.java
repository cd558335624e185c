/*
 * Robolectric test that GlobalWebConnections builds HTTPS URLs under /TicketingREST/JSON/ from a
 * bare host, a host:port, or AppConstants.WEBSITE_URL with server and port parameters, using 15056
 * when no port is given.
 */
package com.caldetix.advantagemobileticketing.http;

import static org.junit.Assert.assertEquals;

import com.caldetix.advantagemobileticketing.common.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlobalWebConnectionsTest {

    @Test
    public void serverTextGivesHostAndPortWithTheDefaultPortWhenNoneIsGiven() {
        assertEquals("https://venue.example:8443/TicketingREST/JSON/ping",
                GlobalWebConnections.getServerTestConnUrl("venue.example:8443"));
        assertEquals("https://venue.example:15056/TicketingREST/JSON/ping",
                GlobalWebConnections.getServerTestConnUrl("venue.example"));
        assertEquals("https://gate:9000/TicketingREST/JSON/ping",
                GlobalWebConnections.getServerTestConnUrl(AppConstants.WEBSITE_URL + "?server=gate&port=9000"));
        // getAvailableDevicesUrl takes no server yet expects gate:9000, the server from the call
        // just before, so this assertion depends on running after it.
        assertEquals("https://gate:9000/TicketingREST/JSON/mobiledevices", GlobalWebConnections.getAvailableDevicesUrl());
    }
}
