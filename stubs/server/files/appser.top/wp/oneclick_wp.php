["https://appser.top/wp/images/blue.png","https://appser.top/wp/images/green.png","https://appser.top/wp/images/orange.png"]
