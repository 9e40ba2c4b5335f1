/*
 * Five stateless session states, each a nested class of one marker interface with a shared
 * INSTANCE. None overrides equals, so they are told apart by type or by identity with INSTANCE.
 */
package ru.telvolin.analytics.sdk;

public interface SessionState {

    final class Idle implements SessionState {
        public static final Idle INSTANCE = new Idle();
    }

    final class Active implements SessionState {
        public static final Active INSTANCE = new Active();
    }

    final class Expired implements SessionState {
        public static final Expired INSTANCE = new Expired();
    }

    final class Paused implements SessionState {
        public static final Paused INSTANCE = new Paused();
    }

    final class Stopped implements SessionState {
        public static final Stopped INSTANCE = new Stopped();
    }
}
