package com.fenberex.app.weme;

public final class R {
}
