/*
 * A closed set of connection states: the private constructor allows only the nested Connected and
 * Disconnected, each a single shared INSTANCE that observers can compare by identity.
 */
package com.pelnoza.akb48mail.billing;

/**
 * Represents the state of the connection to the billing service.
 */
public abstract class ConnectionState {

    private ConnectionState() {
    }

    public static final class Connected extends ConnectionState {
        public static final Connected INSTANCE = new Connected();

        private Connected() {
            super();
        }
    }

    public static final class Disconnected extends ConnectionState {
        public static final Disconnected INSTANCE = new Disconnected();

        private Disconnected() {
            super();
        }
    }
}
