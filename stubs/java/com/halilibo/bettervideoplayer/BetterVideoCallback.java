/*
 * Stand-in for the video player library's callback (not served). onError() is called on a load or
 * play error, onCompletion() when the video ends; the others report nothing here.
 */
package com.halilibo.bettervideoplayer;

public interface BetterVideoCallback {
    void a();

    void b();

    void c();

    void d();

    void e();

    void onError();

    void onCompletion();

    void h();

    void i();

    void j();
}
