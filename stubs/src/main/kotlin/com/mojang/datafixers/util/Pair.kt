// Stand-in for DataFixerUpper's Pair.
package com.mojang.datafixers.util

typealias Pair<F, S> = kotlin.Pair<F, S>
