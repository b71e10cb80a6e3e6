echo "native: nothing yet"
