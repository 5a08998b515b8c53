#!/usr/bin/env bash
# Starts JueShi under Robolectric from its launcher entry and runs a script of steps (README).
#   ./run.sh [SCRIPT]     without a script: launch, then print the screen
cd "$(dirname "$0")"
script=${1:+$(realpath "$1")}
exec mvn -B -q test -Dtest=AppHost -Dscript="$script" -Dsurefire.failIfNoSpecifiedTests=false
