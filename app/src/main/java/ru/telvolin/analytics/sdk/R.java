package ru.telvolin.analytics.sdk;

public final class R {

    private R() {
    }

    public static final class raw {
        public static final int class2root = 2131951618;
        public static final int gosu = 2131951621;
        public static final int tls_external = 2131951630;
        public static final int winca = 2131951631;

        private raw() {
        }
    }
}
