package com.elletor.common.base
