/*
 * An empty subclass that inherits all its behaviour from PayFunction.
 */
package com.elletor.hoorooplay.pay

import com.elletor.hoorooplay.PayFunction

class MyPayFunction : PayFunction()
