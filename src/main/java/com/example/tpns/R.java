package com.example.tpns;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131624013;

        private string() {
        }
    }
}
