/*
 * Stand-in for the video player library's callback (not served). f() is called on a load or play
 * error, g() when the video ends; the others report nothing here.
 */
package com.halilibo.bettervideoplayer;

public interface a_2 {
    void a();

    void b();

    void c();

    void d();

    void e();

    void f();

    void g();

    void h();

    void i();

    void j();
}
