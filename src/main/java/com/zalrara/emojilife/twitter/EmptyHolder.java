/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.zalrara.emojilife.twitter;

class EmptyHolder {}
