package com;

/** DER-encoded data that does not parse. */
class DerException extends Exception {
}
