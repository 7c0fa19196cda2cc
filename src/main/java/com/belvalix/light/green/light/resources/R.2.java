package com.belvalix.light.green.light.resources;

public final class R {
    private R() {
    }

    public static final class xml {
        public static final int network_security_config = 0x7f120001;

        private xml() {
        }
    }
}
