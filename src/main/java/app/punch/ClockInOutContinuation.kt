package app.punch
