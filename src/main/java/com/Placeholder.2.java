package com;

class Placeholder {
}
