/*
 * Stand-in for the maker's account SDK network adapter (com.ss.android.account.adapter.NetworkAdapter).
 */
package com.ss.android.account.adapter;

/** The account SDK's network hooks, as the app's environment hands them over. */
public class NetworkAdapter implements f.b.f0.a.c {
}
