// Stand-in for the banner ad request.
package com.google.android.gms.ads;

public class b_2 {
}
