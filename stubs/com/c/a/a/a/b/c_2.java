// Stands in for Universal Image Loader's Md5FileNameGenerator under its shrunk name: the real one.
package com.c.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class c_2 extends Md5FileNameGenerator {
}
